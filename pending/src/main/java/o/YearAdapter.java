/*
 * RecyclerView adapter showing one TextView per year in the calendar's constraint range. Position
 * and year convert by adding or subtracting the constraint start year, so getYearForPosition and
 * getPositionForYear are inverses. bindYear styles each cell, with a selected year taking
 * precedence over the current year, which takes precedence over the plain style. Tapping a year
 * moves the calendar to the same month in that year, clamped to the constraints, and switches the
 * selector back to day view.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;

import java.util.Calendar;
import java.util.Locale;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {
	private final MaterialCalendar<?> materialCalendar;

	public static class YearViewHolder extends RecyclerView.ViewHolder {
		final TextView yearView;

		YearViewHolder(
				TextView view) {
			super(view);
			yearView = view;
		}
	}

	public YearAdapter(@NonNull MaterialCalendar<?> materialCalendar) {
		this.materialCalendar = materialCalendar;
	}

	@NonNull
	@Override
	public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createYearViewHolder(parent);
	}

	public YearViewHolder createYearViewHolder(ViewGroup parent) {
		TextView textView =
				(TextView) LayoutInflater.from(parent.getContext())
						.inflate(MaterialResources.layout.mtrl_calendar_year, parent, false);
		return new YearViewHolder(textView);
	}

	@Override
	public void onBindViewHolder(@NonNull YearViewHolder holder, int position) {
		bindYear(holder, position);
	}

	public void bindYear(YearViewHolder holder, int position) {
		int year = getYearForPosition(position);
		String yearDescription =
				holder
						.yearView
						.getContext()
						.getString(MaterialResources.string.mtrl_picker_navigate_to_year_description);
		// Formatting with the default locale shows digits in the user's numbering system.
		holder.yearView.setText(String.format(Locale.getDefault(), "%d", year));
		holder.yearView.setContentDescription(String.format(yearDescription, year));

		CalendarStyles calendarStyles = materialCalendar.getCalendarStyle();
		// today serves as a scratch calendar: it is read once for the current year, then
		// overwritten by each selected day in the loop.
		Calendar today = UtcCalendars.todayCalendar();
		ItemStyle style = today.get(Calendar.YEAR) == year ? calendarStyles.todayYearStyle : calendarStyles.yearStyle;
		// The loop does not break; any selected day falling in this year switches the cell to the
		// selected style.
		for (Long day : materialCalendar.getDateSelector().getSelectedDays()) {
			today.setTimeInMillis(day);
			if (today.get(Calendar.YEAR) == year) {
				style = calendarStyles.selectedYearStyle;
			}
		}
		style.applyTo(holder.yearView);
		holder.yearView.setOnClickListener(createYearClickListener(year));
	}

	private View.OnClickListener createYearClickListener(final int year) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Keeps the currently shown month number in the tapped year, so viewing March 2021
				// and tapping 2023 gives March 2023 before clamping.
				Month month = Month.create(year, materialCalendar.getCurrentMonth().month);
				// Clamping keeps the target month inside the calendar constraints.
				Month firstOfMonth = materialCalendar.getCalendarConstraints().clamp(month);
				materialCalendar.setCurrentMonth(firstOfMonth);
				materialCalendar.setSelector(MaterialCalendar.CalendarSelector.DAY);
			}
		};
	}

	@Override
	public int getItemCount() {
		return materialCalendar.getCalendarConstraints().getYearSpan();
	}

	public int getPositionForYear(int year) {
		// With a start year of 2000, year 2005 maps to position 5.
		return year - this.materialCalendar.getCalendarConstraints().getStart().year;
	}

	int getYearForPosition(int position) {
		return this.materialCalendar.getCalendarConstraints().getStart().year + position;
	}
}
