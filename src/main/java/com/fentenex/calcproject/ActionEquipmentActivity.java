/*
 * Adds a new equipment record or edits an existing one through EquipmentDbUtility, depending on
 * the idEquipment extra in the launching intent. With an id above zero the form is prefilled from
 * the stored record, and a save sends the three fields as an update map; otherwise they go as
 * ContentValues to an insert. All three fields must be non-blank, and years must not be all zeros,
 * before anything is written. The ad view from setPublicity follows the activity lifecycle.
 */
package com.fentenex.calcproject;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class ActionEquipmentActivity extends BaseActivity {
	EditText edEquipName;
	EditText edEquipPrice;
	EditText edEquipYear;
	EquipmentDbUtility dbUtility;
	Button btnEqipSave;
	private int id;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_action_equipment);
		activateToolbar(true, R.string.action_equipment);
		// A missing extra yields 0, which selects the add path; the same id test repeats on save
		// to choose between update and insert.
		id = getIntent().getIntExtra("idEquipment", 0);
		edEquipName = findViewById(R.id.edEquipName);
		edEquipPrice = findViewById(R.id.edEquipPrice);
		edEquipYear = findViewById(R.id.edEquipYear);
		dbUtility = new EquipmentDbUtility(ActionEquipmentActivity.this);
		if (id > 0) {
			Equipment equipment = dbUtility.getEqipment(id);
			edEquipName.setText(equipment.getName_equipment());
			edEquipPrice.setText(String.valueOf(equipment.getPrice()));
			edEquipYear.setText(String.valueOf(equipment.getPer_years()));
		}
		btnEqipSave = findViewById(R.id.btnEqipSave);
		btnEqipSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				boolean result = false;
				if (!edEquipPrice.getText().toString().trim().isEmpty() &&
						!edEquipName.getText().toString().trim().isEmpty() &&
						!edEquipYear.getText().toString().trim().isEmpty()) {
					// Zero years, such as "0" or "00", is refused, since the equipment cost
					// divides by it. Any other non-blank text is passed on as typed.
					if (edEquipYear.getText().toString().matches("0+")) {
						Toast toast = Toast.makeText(ActionEquipmentActivity.this,
								R.string.years_required, Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
						toast.show();
					} else {
						//  save or edit equipment  on database.
						if (id > 0) {
							HashMap<String, String> map = new HashMap<>();
							map.put("price", edEquipPrice.getText().toString());
							map.put("name_equipment", edEquipName.getText().toString());
							map.put("per_years", edEquipYear.getText().toString());
							// Only a return value above zero counts as a successful update.
							if (dbUtility.updateEquipment(id, map) > 0) {
								result = true;
							}
						} else {
							ContentValues values = new ContentValues();
							values.put("price", edEquipPrice.getText().toString());
							values.put("name_equipment", edEquipName.getText().toString());
							values.put("per_years", edEquipYear.getText().toString());
							result = dbUtility.newEquipment(values);
						}
						// Fields are cleared only on success, so a failed insert leaves the input
						// for another try, while a successful add leaves the screen open for the
						// next item.
						if (result) {
							edEquipName.setText(null);
							edEquipPrice.setText(null);
							edEquipYear.setText(null);
						}
						Toast toast = Toast.makeText(ActionEquipmentActivity.this,
								(result) ? R.string.done_save_eq : R.string.error_save,
								Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
						toast.show();
						// In edit mode the screen closes after the toast whatever the result. The
						// button is disabled first so a second tap cannot resend the update before
						// the activity goes.
						if (id > 0) {
							btnEqipSave.setEnabled(false);
							finish();
						}
					}
				} else {
					Toast toast = Toast.makeText(ActionEquipmentActivity.this,
							R.string.all_required, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
					toast.show();
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The ad view is fetched on each start and released in the callbacks below, each of which
		// skips it while the field is null.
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
