// Stand-in for Android 16's WallpaperDescription, which Robolectric 4.18.1's ShadowWallpaperManager
// names but the SDK 35 jar lacks: without it, WallpaperManager can't load under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
