/*
 * Shows a screen of buttons, one per supported home-screen launcher plus a rate button, and tries
 * to pass this app's package name to the chosen launcher. onClick picks the case by view id and
 * stores the launcher's display label and package in the fields. It then builds that launcher's
 * own intent or broadcast, passes the intent to a(...) and calls b().finish(). If any step throws
 * ActivityNotFoundException or NullPointerException, showGoToAppDialog offers the stored label
 * instead, so each case sets appLabel before its try block. The rate button opens a separate
 * two-button dialog.
 */
package com.galrotec.kent.free.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.galrotec.kent.free.R;

public class ApplyIconFragment extends Fragment implements View.OnClickListener {

	String packageName;
	/**
	 * Display name of the last chosen launcher; it is shown as the title and at the start of the
	 * message in the go-to-app dialog.
	 */
	String appLabel;
	
	
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_applyicon, container, false);

	}

	@Override
	public void d(Bundle savedInstanceState) {	
		super.d(savedInstanceState);
		// Every id registered here needs a matching case in onClick. An id without one falls
		// through the switch, and its click does nothing.
		g().findViewById(R.id.choose_action).setOnClickListener(this);
		g().findViewById(R.id.choose_adw).setOnClickListener(this);
		g().findViewById(R.id.choose_apex).setOnClickListener(this);
		g().findViewById(R.id.choose_atom).setOnClickListener(this);
		g().findViewById(R.id.choose_aviate).setOnClickListener(this);
		g().findViewById(R.id.choose_epic).setOnClickListener(this);
		g().findViewById(R.id.choose_go).setOnClickListener(this);
		g().findViewById(R.id.choose_holo).setOnClickListener(this);
		g().findViewById(R.id.choose_holohd).setOnClickListener(this);
		g().findViewById(R.id.choose_inspire).setOnClickListener(this);
		g().findViewById(R.id.choose_kk).setOnClickListener(this);
		g().findViewById(R.id.choose_mini).setOnClickListener(this);
		g().findViewById(R.id.choose_nova).setOnClickListener(this);
		g().findViewById(R.id.choose_smart).setOnClickListener(this);
		g().findViewById(R.id.choose_solo).setOnClickListener(this);
		g().findViewById(R.id.rate_app).setOnClickListener(this);
    }

	@Override 
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.choose_action:
				// The label is set before anything that can throw, so the catch blocks always have
				// a label to show.
				appLabel = c().getString(R.string.action);
				packageName = "com.actionlauncher.playstore";
				// getLaunchIntentForPackage returns null when the package isn't installed.
				// putExtra then throws NullPointerException, and the catch shows the go-to-app
				// dialog instead of launching.
				Intent action = b().getPackageManager().getLaunchIntentForPackage("com.actionlauncher.playstore");
				try{
					action.putExtra("apply_icon_pack", b().getPackageName());
					a(action);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			case R.id.choose_adw:
				appLabel = c().getString(R.string.adw);
				packageName = "org.adw.launcher";
				// Found only by its action string. If no installed app handles it, the
				// ActivityNotFoundException catch shows the dialog.
				Intent adw = new Intent("org.adw.launcher.SET_THEME");
				try{
					adw.putExtra("org.adw.launcher.theme.NAME", b().getPackageName());
					a(adw);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			case R.id.choose_apex:
				appLabel = c().getString(R.string.apex);
				packageName = "com.anddoes.launcher";
				Intent apex = new Intent("com.anddoes.launcher.SET_THEME");
				try{
					apex.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", b().getPackageName());
					// NEW_TASK asks for the target to open in a task of its own rather than in
					// this app's task.
					apex.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					a(apex);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			case R.id.choose_atom:
				appLabel = c().getString(R.string.atom);
				packageName = "com.dlto.atom.launcher";
				Intent atom = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
				try{
					// setFlags replaces all flags, but on a freshly built intent that has the same
					// effect as addFlags.
					atom.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					atom.putExtra("packageName", b().getPackageName());
					a(atom);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			case R.id.choose_aviate:
				appLabel = c().getString(R.string.aviate);
				packageName = "com.tul.aviate";
				Intent aviate = new Intent("com.tul.aviate.SET_THEME");
				try{
					aviate.putExtra("THEME_PACKAGE", b().getPackageName());
					aviate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					a(aviate);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;	
			case R.id.choose_epic:
				// The explicit component names one class in one package, so only that class can
				// receive the intent. The user then applies the pack by hand, as the toast
				// explains.
				Intent epic = new Intent(Intent.ACTION_MAIN);
				epic.setComponent(new ComponentName("com.epic.launcher", "com.epic.launcher.s"));
				appLabel = c().getString(R.string.epic);
				packageName = "com.epic.launcher";
				try{
					a(epic);
					// The toast and b().finish() run only if a(...) returns without throwing. On
					// the failure path the user sees the dialog and no toast.
					Toast.makeText(b(), appLabel+" "+c().getString(R.string.manualapply)+" " +
						c().getString(R.string.app_name)+" "+c().getString(R.string.manualapply2), Toast.LENGTH_LONG).show();
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			case R.id.choose_go:
				appLabel = c().getString(R.string.goex);
				packageName = "com.gau.go.launcherex";
				// May be null if the package is missing. It is used only after the broadcast below
				// has gone out.
				Intent goex = b().getPackageManager().getLaunchIntentForPackage("com.gau.go.launcherex");
				Intent goexReceiver = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
				try{
					goexReceiver.putExtra("type", 1);
					goexReceiver.putExtra("pkgname", b().getPackageName());
					// The broadcast is sent before the launch intent is touched, so it goes out
					// even when goex is null; only a(goex) meets the null.
					b().sendBroadcast(goexReceiver);
					a(goex);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;	
			case R.id.choose_holo:
				// Same manual-apply pattern as the case above; only the component differs.
				Intent holo = new Intent(Intent.ACTION_MAIN);
				holo.setComponent(new ComponentName("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity"));
				appLabel = c().getString(R.string.holo);
				packageName = "com.mobint.hololauncher";
				try{
					a(holo);
					Toast.makeText(b(), appLabel+" "+c().getString(R.string.manualapply)+" " +
						c().getString(R.string.app_name)+" "+c().getString(R.string.manualapply2), Toast.LENGTH_LONG).show();
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;	
			case R.id.choose_holohd:
				Intent holohd = new Intent(Intent.ACTION_MAIN);
				// Uses the same activity class name as the previous case but a different package,
				// so each case must keep its own package string.
				holohd.setComponent(new ComponentName("com.mobint.hololauncher.hd", "com.mobint.hololauncher.SettingsActivity"));
				appLabel = c().getString(R.string.holohd);
				packageName = "com.mobint.hololauncher.hd";
				try{
					a(holohd);
					Toast.makeText(b(), appLabel+" "+c().getString(R.string.manualapply)+" " +
						c().getString(R.string.app_name)+" "+c().getString(R.string.manualapply2), Toast.LENGTH_LONG).show();
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;	
			case R.id.choose_smart:
				appLabel = c().getString(R.string.smart);
				packageName = "ginlemon.flowerfree";
				// Only this action string decides which app receives the intent; the packageName
				// field has no part in routing it.
				Intent smart = new Intent("ginlemon.smartlauncher.setGSLTHEME");
				try{
					smart.putExtra("package", b().getPackageName());
					smart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					a(smart);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			case R.id.choose_kk:
				appLabel = c().getString(R.string.kk);
				packageName = "com.kk.launcher";
				Intent kk = new Intent("com.kk.launcher.APPLY_ICON_THEME");
				try{
					kk.putExtra("com.kk.launcher.theme.EXTRA_PKG", b().getPackageName());
					// Passes the app_name string as well as the package, so the receiving app gets
					// a display name along with the id.
					kk.putExtra("com.kk.launcher.theme.EXTRA_NAME", b().getResources().getString(R.string.app_name));
					kk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					a(kk);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;	
				
			case R.id.choose_mini:
				// With an explicit component set, that component decides the target, and the
				// action string does not.
				Intent mini = new Intent("com.jiubang.go.mini.launcher.setting.activity");
				mini.setComponent(new ComponentName("com.jiubang.go.mini.launcher", 
						"com.jiubang.go.mini.launcher.setting.MiniLauncherSettingActivity"));
				appLabel = c().getString(R.string.mini);
				packageName = "com.jiubang.go.mini.launcher";
				try{
					a(mini);
					Toast.makeText(b(), appLabel+" "+c().getString(R.string.manualapply)+" " +
						c().getString(R.string.app_name)+" "+c().getString(R.string.manualapply2), Toast.LENGTH_LONG).show();
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;		
				
			case R.id.choose_solo:
				appLabel = c().getString(R.string.solo);
				packageName = "home.solo.launcher.free";
				Intent solo = b().getPackageManager().getLaunchIntentForPackage("home.solo.launcher.free");
				// As in the earlier broadcast case, the theme broadcast is sent before a(solo),
				// whether or not solo is null.
				Intent soloReceiver = new Intent("home.solo.launcher.free.APPLY_THEME");
				try{
					soloReceiver.putExtra("EXTRA_THEMENAME",b().getResources().getString(R.string.app_name));
					soloReceiver.putExtra("EXTRA_PACKAGENAME", b().getPackageName());
					b().sendBroadcast(soloReceiver);
					a(solo);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			
			case R.id.choose_inspire:
				appLabel = c().getString(R.string.inspire);
				packageName = "com.bam.android.inspirelauncher";
				Intent inspire = b().getPackageManager().getLaunchIntentForPackage("com.bam.android.inspirelauncher");
				// Also a broadcast sent ahead of the launch, so a missing package surfaces only
				// when a(inspire) meets a null intent.
				Intent inspireReceiver = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
				try{
					inspireReceiver.putExtra("icon_pack_name",b().getPackageName());
					inspireReceiver.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					b().sendBroadcast(inspireReceiver);
					a(inspire);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			
			case R.id.choose_nova:
				appLabel = c().getString(R.string.nova);
				packageName = "com.teslacoilsw.launcher";
				Intent nova = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
				try{
					// setPackage limits resolution to that one package, so another app declaring
					// the same action cannot take the intent.
					nova.setPackage("com.teslacoilsw.launcher");
					nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
					nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", b().getPackageName());
					a(nova);
					b().finish();
				}catch(ActivityNotFoundException e) {
					showGoToAppDialog();
				}catch(NullPointerException e) {
					showGoToAppDialog();
				}
			break;
			
			case R.id.rate_app:
				// A new dialog is built on each tap. Its CANCEL button dismisses this dialog
				// through RateDialogCancelListener, and RATE US! is handed this fragment.
				final Dialog dialog = new Dialog(b());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.setContentView(R.layout.dialog_custom);
			    
		        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
		        TextView dialogText = (TextView) dialog.findViewById(R.id.dialog_message);
		        TextView dialogButtonLeft = (TextView) dialog.findViewById(R.id.dialog_left);
		        TextView dialogButtonRight = (TextView) dialog.findViewById(R.id.dialog_right);
		
		        dialogTitle.setText("Rate and Review");
		        dialogText.setText(c().getString(R.string.dialog_rate));
		        dialogButtonLeft.setText("CANCEL");
		        dialogButtonRight.setText("RATE US!");
                dialogButtonLeft.setOnClickListener(new RateDialogCancelListener(this, dialog));
		        dialogButtonRight.setOnClickListener(new RateAppListener(this));
		        
		        dialog.show();
			break;
			
        }
    }
	
	/**
	 * Called from every catch in onClick and reads appLabel, which the failing case has already
	 * set. It uses the same dialog_custom layout as the rate dialog: CANCEL dismisses it and GO TO
	 * APP is handed this fragment.
	 */
	public void showGoToAppDialog() {
        final Dialog dialog = new Dialog(b());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
	    
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialogText = (TextView) dialog.findViewById(R.id.dialog_message);
        TextView dialogButtonLeft = (TextView) dialog.findViewById(R.id.dialog_left);
        TextView dialogButtonRight = (TextView) dialog.findViewById(R.id.dialog_right);

        dialogTitle.setText(appLabel);
        // For example, a label L gives the text "L " followed by the dialog_message string.
        dialogText.setText(appLabel+" "+c().getString(R.string.dialog_message));
        dialogButtonLeft.setText("CANCEL");
        dialogButtonRight.setText("GO TO APP");
        dialogButtonLeft.setOnClickListener(new InstallDialogCancelListener(this, dialog));
        dialogButtonRight.setOnClickListener(new GoToAppListener(this));
        
        dialog.show();
    }
}
