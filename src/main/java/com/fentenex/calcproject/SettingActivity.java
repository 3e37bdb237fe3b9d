/*
 * Edits the default salary, working hours and working days. On create, the three strings are read
 * from the "setting" preferences into the fields. The save button writes all three back as text,
 * with no check that they are numbers or even filled in, and then shows a toast. The banner is
 * loaded on each start and paused, resumed and destroyed with the activity.
 */
package com.fentenex.calcproject;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

/**
 * Saves the default salary, working hours and working days that the calculator prefills.
 */
public class SettingActivity extends BaseActivity {
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		activateToolbar(true, R.string.setting);

		// The same preferences file and keys that CalculatorCostActivity reads.
		final SharedPreferences sp = this.getSharedPreferences("setting", MODE_PRIVATE);
		final EditText edSetSalary = findViewById(R.id.edSetSalary);
		final EditText edSetWrHr = findViewById(R.id.edSetWrHr);
		final EditText edSetDay = findViewById(R.id.edSetDay);
		// When nothing has been saved yet, getString returns the null default and the field is
		// shown empty.
		edSetSalary.setText(sp.getString(MainActivity.SALARY_IS, null));
		edSetWrHr.setText(sp.getString(MainActivity.WORK_HOUR, null));
		edSetDay.setText(sp.getString(MainActivity.WORK_DAYS, null));

		Button btnSaveSetting = findViewById(R.id.btnSaveSetting);
		btnSaveSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// apply updates the in-memory preferences at once, so a calculator opened right
				// after this already reads the new values. A blank field is stored as an empty
				// string.
				sp.edit()
						.putString(MainActivity.SALARY_IS, edSetSalary.getText().toString())
						.putString(MainActivity.WORK_HOUR, edSetWrHr.getText().toString())
						.putString(MainActivity.WORK_DAYS, edSetDay.getText().toString())
						.apply();
				Toast toast = Toast.makeText(SettingActivity.this, R.string.done_save,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
				toast.show();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Loads a fresh ad each time the screen comes back to the front.
		mAdView = setPublicity();
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}
