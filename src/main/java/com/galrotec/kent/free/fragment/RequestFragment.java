/*
 * Builds an icon-request email when the request button is tapped. It asks the package manager for
 * every activity that answers a MAIN intent in the LAUNCHER category and writes each one as its
 * label followed by package/class. The message then goes to a chooser, so the user picks the
 * sending app.
 */
package com.galrotec.kent.free.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotec.kent.free.R;

/**
 * Asks for icons by email, listing each app that the launcher shows with its component.
 */
public class RequestFragment extends Fragment implements View.OnClickListener {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_request, container, false);
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		g().findViewById(R.id.request).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		PackageManager pm = b().getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		StringBuilder body = new StringBuilder();
		// Flag 0 adds no extra matching rules. An app with two launcher activities gives two
		// entries. With none, the body stays empty but the chooser still opens. One entry reads
		// "Mail\ncom.example.mail/com.example.mail.Inbox\n\n".
		for (ResolveInfo app : pm.queryIntentActivities(launcher, 0)) {
			body.append(app.loadLabel(pm)).append('\n')
					.append(app.activityInfo.packageName).append('/')
					.append(app.activityInfo.name).append("\n\n");
		}
		Intent email = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type narrows the chooser to apps that take email content.
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_EMAIL, new String[] {c().getString(R.string.request_email)});
		email.putExtra(Intent.EXTRA_SUBJECT, c().getString(R.string.app_name) + " icon request");
		email.putExtra(Intent.EXTRA_TEXT, body.toString());
		a(Intent.createChooser(email, c().getString(R.string.request)));
	}
}
