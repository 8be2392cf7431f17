/*
 * Holds one day's opening hours as received from the API and turns them into a display model. The
 * public fields carry the raw times, their numeric codes, the day number and a closed flag. getVm
 * combines them into a day label and an hours string for WorktimeViewModel.
 */
package ru.vellavio.starbucks.modules.stores.models;

import ru.vellavio.starbucks.modules.stores.ui.viewmodels.WorktimeViewModel;

/**
 * Модель данных о режиме работы организации по дням.
 */
public class Worktime {

	public String OpeningTime;
	public String ClosingTime;
	public Integer OpeningTimeCode;
	public Integer ClosingTimeCode;
	public Integer DayCode;
	public Boolean IsClosed;

	public Integer getOpeningTimeCode() {
		return OpeningTimeCode;
	}

	public void setOpeningTimeCode(Integer openingTimeCode) {
		OpeningTimeCode = openingTimeCode;
	}

	public Integer getClosingTimeCode() {
		return ClosingTimeCode;
	}

	public void setClosingTimeCode(Integer closingTimeCode) {
		ClosingTimeCode = closingTimeCode;
	}

	public Integer getDayCode() {
		return DayCode;
	}

	public void setDayCode(Integer dayCode) {
		DayCode = dayCode;
	}

	public Boolean getClosed() {
		return IsClosed;
	}

	public void setClosed(Boolean closed) {
		IsClosed = closed;
	}

	public String getOpeningTime() {
		return OpeningTime;
	}

	public String getClosingTime() {
		return ClosingTime;
	}

	public void setOpeningTime(String openingTime) {
		OpeningTime = openingTime;
	}

	public void setClosingTime(String closingTime) {
		ClosingTime = closingTime;
	}

	/**
	 * Both time strings must be non-null, because their length is read before the closed flag is
	 * checked. A time longer than five characters keeps only its first five, so "08:00:00" and
	 * "22:00:00" give "08:00-22:00". DayCode 1 maps to Monday and so on through 7 to Sunday, using
	 * Russian names; null or any other value leaves "-".
	 */
	public WorktimeViewModel getVm() {
		String openingTime = OpeningTime.length() > 5 ? OpeningTime.substring(0, 5) : OpeningTime;
		String closingTime = ClosingTime.length() > 5 ? ClosingTime.substring(0, 5) : ClosingTime;
		String hours = openingTime + "-" + closingTime;
		String dayString = "-";
		if (DayCode != null) {
			switch (DayCode) {
				case 1:
					dayString = "Понедельник";
					break;
				case 2:
					dayString = "Вторник";
					break;
				case 3:
					dayString = "Среда";
					break;
				case 4:
					dayString = "Четверг";
					break;
				case 5:
					dayString = "Пятница";
					break;
				case 6:
					dayString = "Суббота";
					break;
				case 7:
					dayString = "Воскресенье";
					break;
				default:
					break;
			}
		}
		String worktime;
		// A null closed flag counts as open, and only true replaces the hours with the not-working
		// text.
		if (getClosed() != null && getClosed())
			worktime = "Не работает";
		else
			worktime = hours;

		return new WorktimeViewModel(dayString, worktime);
	}


}
