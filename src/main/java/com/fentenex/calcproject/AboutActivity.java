package com.fentenex.calcproject;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Every button on this screen uses this activity as its click listener. onClick tells the buttons
 * apart by view id.
 */
public class AboutActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		activateToolbar(true, R.string.about_developer);
		// get and display app version.
		PackageManager packageManager = this.getPackageManager();
		// This stays empty when the package lookup fails, so the version label is then blank.
		String app_ver = "";
		try {
			app_ver = "v "
					+ packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		TextView abVersion = findViewById(R.id.abVersion);
		abVersion.setText(app_ver);

		// get reference to all buttons.
		final Button btnWebsite = findViewById(R.id.btnWebsite);
		btnWebsite.setOnClickListener(this);
		final Button btnFacebook = findViewById(R.id.btnFacebook);
		btnFacebook.setOnClickListener(this);
		final Button btnLinkedIn = findViewById(R.id.btnLinkedIn);
		btnLinkedIn.setOnClickListener(this);
		final Button btnShareApp = findViewById(R.id.btnShareApp);
		btnShareApp.setOnClickListener(this);
		final Button btnRateMe = findViewById(R.id.btnRateMe);
		btnRateMe.setOnClickListener(this);
	}

	/**
	 * use this method to go to websites by URL.
	 *
	 * @param siteUri string Uri of the site to which we will go.
	 */
	private void goTo(String siteUri) {
		// Any failure is caught, such as no installed app handling the URI. A click therefore
		// never crashes the screen.
		Intent intent;
		try {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(siteUri));
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// button to go to my site.
			case R.id.btnWebsite:
				goTo("http://www.developer.example/");
				break;
			// button to go to my Facebook.
			case R.id.btnFacebook:
				goTo("https://www.facebook.com/ExampleDeveloper");
				break;
			// button to go to my LinkedIn.
			case R.id.btnLinkedIn:
				goTo("https://www.linkedin.com/in/example-developer");
				break;
			// button to share the store link of this app.
			case R.id.btnShareApp:
				try {
					// Sends the store link, built from this package name, as plain text so the
					// user can pick the app to share with.
					Intent mIntent = new Intent(Intent.ACTION_SEND);
					mIntent.putExtra(Intent.EXTRA_TEXT,
							"https://play.google.com/store/apps/details?id="+getPackageName());
					mIntent.setType("text/plain");
					startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// button to go to site of this app.
			case R.id.btnRateMe:
				// The market scheme opens only when an installed store app handles it; otherwise
				// goTo catches the failure.
				goTo("market://details?id=" + getPackageName());
				break;
		}
	}

}
