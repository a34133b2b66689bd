/*
 * Shows each saved city as a list row with its name, a marker for the city chosen as current page,
 * and a delete button. The current page is stored in PreferenceData as a position. Tapping a
 * marker stores that row's position and redraws the list, and each row compares its own position
 * with the stored value to pick the selected or unselected image. Delete asks first, then removes
 * the row from the database by id and from the shared list, and moves the stored page to match.
 */
package com.bravevel.weather.forecast.extended;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import quasator.PreferenceData;

public class CityAdaptor extends BaseAdapter {

	Context context;

	ArrayList<Structure> arrayList;

	DataBaseHelper dataBaseHelper;

	String Latitude, Longitude;

	public CityAdaptor(Context context, ArrayList<Structure> arrayList) {
		this.context = context;
		// The list is kept as given, not copied, so removals in the delete handler also change the
		// caller's list.
		this.arrayList = arrayList;
		dataBaseHelper = new DataBaseHelper(context);
	}

	@Override
	public int getCount() {

		return arrayList.size();
	}

	@Override
	public Object getItem(int arg0) {

		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	int selectedImageIndex;

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row, so its listeners capture the position current at this
		// redraw.
		View row = inflater.inflate(R.layout.row, null);

		final TextView textView = (TextView) row.findViewById(R.id.cityName);

		textView.setText(arrayList.get(position).getCity());

		Typeface tf = Typeface.createFromAsset(context.getAssets(), "font.ttf");
		textView.setTypeface(tf);

		final ImageView selectedRow = (ImageView) row
				.findViewById(R.id.selectedRow);

		if (position == PreferenceData.getCurrentPage(context)) {

			selectedImageIndex = position;
			selectedRow.setImageResource(R.drawable.selected);

		} else {
			selectedRow.setImageResource(R.drawable.unselected);
		}

		selectedRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				for (int i = 0; i < arrayList.size(); i++) {
					selectedRow.setImageResource(R.drawable.unselected);
				}

				selectedRow.setImageResource(R.drawable.selected);

				PreferenceData.setCurrentPage(context, position);

				Log.e("position",
						PreferenceData.getCurrentPage(context) + "");

				// Redrawing clears the other rows' markers, since each getView checks its position
				// against the stored page.
				notifyDataSetChanged();

			}
		});

		final ImageView imageView = (ImageView) row.findViewById(R.id.deleteBtn);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder WarningDialog = new AlertDialog.Builder(
						context);
				WarningDialog.setTitle("Delete Items");
				WarningDialog.setMessage("Are You Sure You Want to Delete this item");
				
				WarningDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// Deletes by the row's id, not its position, so the database match
								// holds after earlier rows were removed.
								dataBaseHelper.deleteSelectedRow(arrayList.get(position)
										.getId());
								
								arrayList.remove(position);
								// The current page keeps its city when a row before it goes, and
								// moves to the one before when its own row goes.
								int currentPage = PreferenceData.getCurrentPage(context);
								// For example, with page 2, deleting row 1 or 2 makes it 1,
								// deleting row 3 leaves it at 2, and page 0 never drops below 0.
								if (position <= currentPage && currentPage > 0) {
									PreferenceData.setCurrentPage(context, currentPage - 1);
								}
								
								// With one city left the page is set to 0 and this row's marker
								// shows as selected before the redraw.
								if (arrayList.size() == 1) {

									PreferenceData.setCurrentPage(context, 0);
									selectedRow
											.setImageResource(R.drawable.selected);

								}

								notifyDataSetChanged();

								dialog.dismiss();
							}
						});
				
				WarningDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.dismiss();
							}
						});

				WarningDialog.create().show();
			}
		});

		return row;
	}
}
