/*
 * Turns nullable domain values into display text or resource ids, sending null or unrecognized
 * input to the not_available text in nearly every case. Methods returning int hand back a string
 * or drawable resource id for the caller to resolve, while methods taking a Context resolve
 * strings themselves. Number formats are held per thread because DecimalFormat is not thread-safe,
 * and date-time formatters are shared statics.
 */
package com.brasara.inventa.ui;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithObject;
import com.brasara.inventa.database.queryresult.useraccount.SelectionData;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.util.SuppliedThreadLocal;

import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.LightCondition;
import de.brasara.wildlife.inventa.types.dataevent.MortalityStatus;
import de.brasara.wildlife.inventa.types.dataevent.PositionFixType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DataToDisplayTranslator {
	/**
	 * Unit lengths in seconds; duration uses them to split a span into fields, and lastReception
	 * uses them to pick hour, day or week buckets.
	 */
	private static final long SECOND = 1;
	private static final long MINUTE = SECOND * 60;
	private static final long HOUR = MINUTE * 60;
	private static final long DAY = HOUR * 24;
	private static final long WEEK = DAY * 7;

	/**
	 * One to five fraction digits with the default locale's separators, e.g. 12.3456789 becomes
	 * 12.34568 and 8 becomes 8.0.
	 */
	private static final ThreadLocal<DecimalFormat> geodeticCoordinateFormat = new SuppliedThreadLocal<>(() -> new DecimalFormat("#0.0####"));
	/**
	 * Year-month-day then 24-hour time to the minute, in the zone that was the system default when
	 * this class loaded.
	 */
	private static final DateTimeFormatter datetimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.getDefault())
			.withZone(ZoneId.systemDefault());
	private static final DateTimeFormatter datetimeFormatterUtc = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.getDefault())
			.withZone(ZoneOffset.UTC);
	private static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
	/**
	 * Exactly one decimal, e.g. 21.46 gives 21.5 and -3 gives -3.0.
	 */
	private static final SuppliedThreadLocal<DecimalFormat> temperatureFormat = new SuppliedThreadLocal<>(() -> new DecimalFormat("##0.0"));
	/**
	 * Pattern Z prints the offset as a sign plus four digits, e.g. +0100, or +0000 for UTC.
	 */
	private static final DateTimeFormatter zoneFormatter = DateTimeFormatter.ofPattern("Z", Locale.getDefault());

	public static int extendedMessageType(ExtendedMessageType extendedMessageType) {
		// Switching on a null enum throws, so null is caught first; fixType and
		// positionMortalityStatus use the same guard.
		if(extendedMessageType == null)
			return R.string.not_available;
		switch(extendedMessageType) {
		case NO_CONTACT:
			return R.string.extended_message_type_no_contact;
		case MORTALITY:
			return R.string.extended_message_type_mortality;
		case STATUS:
			return R.string.extended_message_type_status;
		case EXPELLED:
			return R.string.extended_message_type_expelled;
		default:
			return R.string.not_available;
		}
	}

	public static int expelled(Boolean expelled) {
		if(expelled == null)
			return R.string.not_available;
		if(expelled)
			return R.string.expelled_true;
		else
			return R.string.expelled_false;
	}

	public static int alive(Boolean alive) {
		if(alive == null)
			return R.string.not_available;
		if(alive)
			return R.string.alive_true;
		else
			return R.string.alive_false;
	}

	public static String geodeticCoordinate(Number geodeticCoordinate, Context context) {
		if(geodeticCoordinate == null) return context.getString(R.string.not_available);
		// The Number is widened to double before formatting, so an Integer or a Float prints by
		// the same decimal rules.
		DecimalFormat formatter = geodeticCoordinateFormat.get();
		if(formatter == null) return context.getString(R.string.not_available);
		else return formatter.format(geodeticCoordinate.doubleValue());
	}

	public static int fixType(PositionFixType fixType) {
		if(fixType == null)
			return R.string.not_available;
		switch(fixType) {
		case NO_FIX:
			return R.string.fix_0;
		case ONE_GPS_SAT:
			return R.string.fix_1;
		case TWO_GPS_SAT:
			return R.string.fix_2;
		case TWO_D_FIX:
			return R.string.fix_3;
		case THREE_D_FIX_NOT_VALIDATED:
			return R.string.fix_4;
		case THREE_D_FIX_VALIDATED:
			return R.string.fix_5;
		default:
			return R.string.not_available;
		}
	}

	/**
	 * Compares by identity without a switch, so null and any other constant fall through to
	 * not_available.
	 */
	public static int mortalityStatus(MortalityStatus mortalityKind) {
		if(mortalityKind == MortalityStatus.MORTALITY)
			return R.string.mortality_kind_0;
		if(mortalityKind == MortalityStatus.LOW_ACTIVITY)
			return R.string.mortality_kind_1;
		if(mortalityKind == MortalityStatus.LATERAL)
			return R.string.mortality_kind_2;
		return R.string.not_available;
	}

	public static int separationReceived(Boolean separationReceived) {
		if(separationReceived == null)
			return R.string.not_available;
		if(separationReceived)
			return R.string.received_true;
		else
			return R.string.received_false;
	}

	/** @param displayInUtc Whether to display Coordinated Universal Time (UTC) or local time. */
	public static String datetime(Instant datetime, Context context, boolean displayInUtc) {
		if(datetime == null)
			return context.getString(R.string.not_available);
		// The UTC formatter applies its own zone to the instant, so this branch needs no
		// conversion.
		if(displayInUtc)
			return datetimeFormatterUtc.format(datetime);
		else
			return datetime.atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).format(datetimeFormatter);
	}

	public static String date(LocalDate date, Context context) {
		if(date == null)
			return context.getString(R.string.not_available);
		return date.format(dateFormatter);
	}

	public static String temperature(Float temperature, Context context) {
		if(temperature == null) return context.getString(R.string.not_available);
		DecimalFormat formatter = temperatureFormat.get();
		if(formatter == null) return context.getString(R.string.not_available);
		else return formatter.format(temperature);
	}

	public static String duration(Duration duration, Context context) {
		if(duration == null)
			return context.getString(R.string.not_available);
		// getSeconds drops the sub-second part, so output is in whole seconds.
		long seconds = duration.getSeconds();
		// From one day up, a day count prefixes the clock, e.g. 90061 s gives 1d 01:01:01; below
		// that, 3725 s gives 01:02:05.
		if(seconds >= DAY) {
			// Locale.US keeps the digits ASCII whatever the device locale.
			return String.format(Locale.US, "%dd %02d:%02d:%02d",
					seconds / DAY, seconds % DAY / HOUR, seconds % HOUR / MINUTE, seconds % MINUTE);
		} else {
			return String.format(Locale.US, "%02d:%02d:%02d",
					seconds / HOUR, seconds % HOUR / MINUTE, seconds % MINUTE);
		}
	}

	public static String defaultText(String text, Context context) {
		return text == null ? context.getString(R.string.not_available) : text;
	}

	public static String defaultText(Number number, Context context) {
		return number == null ? context.getString(R.string.not_available) : String.valueOf(number);
	}

	public static int triggered(Boolean triggered) {
		if(triggered == null)
			return R.string.not_available;
		if(triggered)
			return R.string.triggered_true;
		else
			return R.string.triggered_false;
	}

	/**
	 * Returns the age of the last reception as a pair of value text and unit text, measured
	 * against the current clock; on null the value is empty and the unit is not_available.
	 */
	public static Pair<String, String> lastReception(Instant lastReception, Context context) {
		if(lastReception == null)
			return new Pair<>("", context.getString(R.string.not_available));
		String t, u;
		long diffSeconds = Instant.now().getEpochSecond() - lastReception.getEpochSecond();
		if(diffSeconds < 0) {
			t = "";
			u = context.getString(R.string.last_reception_unit_future);
		}else if(diffSeconds < HOUR) {
			t = context.getString(R.string.last_reception_value_less_than);
			// Quantity 1 with no format argument picks the singular hour form.
			u = context.getResources().getQuantityString(R.plurals.last_reception_unit_hour, 1);
		} else if(diffSeconds < 23*HOUR + 30*MINUTE) {
			// Float division then rounding half up, e.g. 5400 s is 1.5 hours and shows as 2.
			int hours = Math.round((float) diffSeconds / HOUR);
			t = context.getString(R.string.last_reception_value_approx, hours);
			u = context.getResources().getQuantityString(R.plurals.last_reception_unit_hour, hours, hours);
		} else if(diffSeconds < 6*DAY + 12*HOUR) {
			int days = Math.round((float) diffSeconds / DAY);
			t = context.getString(R.string.last_reception_value_approx, days);
			u = context.getResources().getQuantityString(R.plurals.last_reception_unit_day, days, days);
		} else {
			// From 6 days 12 hours on, weeks are rounded, so 6.5 days already reads as 1 week.
			int weeks = Math.round((float) diffSeconds / WEEK);
			t = context.getString(R.string.last_reception_value_approx, weeks);
			u = context.getResources().getQuantityString(R.plurals.last_reception_unit_week, weeks, weeks);
		}
		return new Pair<>(t, u);
	}

	public static int positionMortalityStatus(PositionMortalityStatus status) {
		if(status == null)
			return R.string.not_available;
		switch(status) {
			case NOTHING_DETECTED:
				return R.string.mortality_status_1;
			case LOW_ACTIVITY_NO_RADIUS:
				return R.string.mortality_status_2;
			case LOW_ACTIVITY_INSIDE_RADIUS:
				return R.string.mortality_status_3;
			case LOW_ACTIVITY_OUTSIDE_RADIUS:
				return R.string.mortality_status_4;
			case MORTALITY_NO_RADIUS:
				return R.string.mortality_status_5;
			case MORTALITY_INSIDE_RADIUS:
				return R.string.mortality_status_6;
			case MORTALITY_OUTSIDE_RADIUS:
				return R.string.mortality_status_7;
			default:
				return R.string.not_available;
		}
	}

	public static String name(SelectionData entity, Context context) {
		if(entity == null || entity.getName() == null)
			return context.getString(R.string.not_available);
		else
			return entity.getName();
	}

	/**
	 * Returns the object name of the first deployment active now, so list order decides between
	 * overlapping deployments; with none active, or a null list, it gives not_available.
	 */
	public static <T extends DeploymentWithObject> String deploymentConnectionObject(List<T> deployments, Context context) {
		String displayName = null;
		if(deployments != null) {
			// All three times are compared as whole hours since the epoch, truncated.
			long now = TimeUnit.HOURS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
			for(T deployment : deployments) {
				// The start date counts from midnight UTC; getStart must be non-null because it is
				// read on every entry.
				if(TimeUnit.HOURS.convert(deployment.getStart().atStartOfDay().toEpochSecond(ZoneOffset.UTC), TimeUnit.SECONDS) > now)
					continue;
				// A null end means open-ended; otherwise the end date runs to its last instant in
				// UTC, so a deployment stays active through hour 23 of its end day.
				if(deployment.getEnd() != null && TimeUnit.HOURS.convert(deployment.getEnd().atTime(23, 59, 59, 999999999)
							.toEpochSecond(ZoneOffset.UTC), TimeUnit.SECONDS) < now)
					continue;
				displayName = deployment.getObjectName();
				break;
			}
		}
		return displayName == null ? context.getString(R.string.not_available) : displayName;
	}

	/**
	 * Zero is treated like null; the value is divided by one million for the mhz string, e.g.
	 * 150123000 becomes 150.123.
	 */
	public static String beaconFrequency(Integer beaconFrequency, Context context) {
		if(beaconFrequency == null || beaconFrequency == 0)
			return context.getString(R.string.not_available);
		else
			return context.getString(R.string.mhz, (double) beaconFrequency / 1_000_000);
	}

	/**
	 * Gives the system default zone's offset at that instant, so daylight saving is reflected,
	 * e.g. +0200 in summer where standard time is +0100.
	 */
	public static String timeZoneOffset(Instant datetime, Context context) {
		if(datetime == null)
			return context.getString(R.string.not_available);
		else
			return datetime.atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).format(zoneFormatter);
	}

	/**
	 * Zone number and letter, then easting and northing, space-separated, e.g. zone 32, letter U,
	 * easting 500000 and northing 5400000 give 32U 500000 5400000.
	 */
	public static String utmCoordinates(Integer utmEasting, Integer utmNorthing, Byte utmZone, Character letter, Context context) {
		if(utmEasting == null || utmNorthing == null || utmZone == null || letter == null)
			return context.getString(R.string.not_available);
		else
			return "" + utmZone + letter + " " + Math.round(utmEasting) + " " + Math.round(utmNorthing);
	}

	public static String light(LightCondition lightCondition, Context context) {
		if(lightCondition == LightCondition.BRIGHT)
			return context.getString(R.string.light_bright);
		else if(lightCondition == LightCondition.DARK)
			return context.getString(R.string.light_dark);
		else if(lightCondition == LightCondition.TWILIGHT)
			return context.getString(R.string.light_twilight);
		else
			return context.getString(R.string.not_available);
	}

	/**
	 * Returns 0 rather than a drawable id when the condition is null or unrecognized, so callers
	 * must check for 0 before loading an icon.
	 */
	public static int lightIcon(LightCondition lightCondition) {
		if(lightCondition == LightCondition.BRIGHT)
			return R.drawable.outline_wb_sunny_black_20;
		else if(lightCondition == LightCondition.DARK) 
			return R.drawable.outline_nightlight_round_black_20;
		else if(lightCondition == LightCondition.TWILIGHT)
			return R.drawable.outline_wb_twilight_black_20;
		else
			return 0;
	}
}
