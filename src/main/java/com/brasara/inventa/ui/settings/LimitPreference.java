package com.brasara.inventa.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.util.Pair;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

/**
 * A {@link DialogPreference} inside the settings screen that allows the user to enter a limit for when data should be deleted.
 * Contains an {@link android.widget.Spinner} with every type available listed in a dropdown list and an {@link android.widget.EditText} where a number can be entered.
 * @see LimitPreferenceDialogFragment
 */
public class LimitPreference extends DialogPreference {

  /**
   * Instantiates a new Limit preference.
   *
   * @param context      the context
   * @param attrs        the attributes
   * @param defStyleAttr the def style attributes
   * @param defStyleRes  the def style res
   */
  public LimitPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Instantiates a new Limit preference.
   *
   * @param context      the context
   * @param attrs        the attributes
   * @param defStyleAttr the def style attributes
   */
  public LimitPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Instantiates a new Limit preference.
   *
   * @param context the context
   * @param attrs   the attributes
   */
  public LimitPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Instantiates a new Limit preference.
   *
   * @param context the context
   */
  public LimitPreference(Context context) {
    super(context);
  }

  @Override
  public CharSequence getPositiveButtonText() {
    return getContext().getString(R.string.ok);
  }

  @Override
  public CharSequence getNegativeButtonText() {
    return getContext().getString(R.string.cancel);
  }

  /**
   * Converts a pair of an int an a {@link LimitFilter.LimitType} to a json object.
   * @param pair pair of int and {@link LimitFilter.LimitType} convert to json object
   * @return string containing the json object
   * @throws JsonProcessingException if the given pair cannot be serialized by {@link ObjectMapper}
   */
  public static String getJsonString(Pair<Integer, LimitFilter.LimitType> pair) throws JsonProcessingException {
    ObjectMapper mapper = new ObjectMapper();
    // The type is stored by enum ordinal, so reordering LimitFilter.LimitType changes the meaning
    // of every stored limit.
    return mapper.writeValueAsString(new LimitObject(pair.a, pair.b));
  }

  /**
   * Converts a pair of an int an a {@link LimitFilter.LimitType} to a json object and persists it.
   * @param limitObject pair converted to json and persisted
   */
  private void persist(LimitObject limitObject) {
    try {
      ObjectMapper mapper = new ObjectMapper();
      String json = mapper.writeValueAsString(limitObject);
      // If serialization fails, nothing is persisted and the previous value stays in place.
      persistString(json);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
    }
  }

  /**
   * Gets persisted pair of number and {@link LimitFilter.LimitType} where data should be kept
   * @return a pair of int and {@link LimitFilter.LimitType} to be considered as the limit for data removal
   */
  public Pair<Integer, LimitFilter.LimitType> getPair() {
    // With nothing stored, the empty string fails to parse and the default pair is returned.
    String json = getPersistedString("");
    return getPair(json);
  }

  /**
   * Converts a json string to a pair
   * @param json a json string containing the marshalled object
   * @return the unmarshalled pair contained in the json string, or the default pair if it cannot be parsed
   */
  public static Pair<Integer, LimitFilter.LimitType> getPair(String json) {
    try {
      ObjectMapper mapper = new ObjectMapper();
      // Only a JsonProcessingException falls back to the default; a stored type ordinal outside
      // the enum range throws an ArrayIndexOutOfBoundsException out of LimitObject.getPair
      // instead.
      return mapper.readValue(json, LimitObject.class).getPair();
    } catch (JsonProcessingException e) {
      return getDefaultPair();
    }
  }

  /**
   * Persists a pair of number and {@link LimitFilter.LimitType} where data should be kept
   * @param pair a pair of int and {@link LimitFilter.LimitType} to be considered as the limit for data removal
   */
  public void setPair(Pair<Integer, LimitFilter.LimitType> pair) {
    persist(new LimitObject(pair.a, pair.b));
  }

  /**
   * Gets persisted limit from a {@link SharedPreferences}.
   *
   * @param sharedPreferences the shared preferences the persisted object is stored in
   * @param key               the key to the persisted pair of number and {@link LimitFilter.LimitType}
   * @return a pair of number and {@link LimitFilter.LimitType}
   */
  public static Pair<Integer, LimitFilter.LimitType> getPair(SharedPreferences sharedPreferences, String key) {
    return getPair(sharedPreferences.getString(key, ""));
  }

  /**
   * Determines the default pair to be used.
   * @return pair of {@link Integer} and {@link com.brasara.inventa.filter.LimitFilter.LimitType}
   */
  public static Pair<Integer, LimitFilter.LimitType> getDefaultPair() {
    // Two weeks is used both as the unparsable fallback and as the date limit for event-based
    // limits.
    return new Pair<>(2, LimitFilter.LimitType.WEEKS);
  }

  /**
   * Gets the date limit of data considered up to date expressed as a UTC instant.
   * @param limit the limit object consisting of an amount of time and the unit
   * @return the date as an instant in UTC corresponding to the given limit object
   */
  public static Instant getDateFromPair(Pair<Integer, LimitFilter.LimitType> limit) {
    Pair<Integer, LimitFilter.LimitType> l;
    // The work is done on a copy, so the caller's pair is never replaced with the default.
    l = new Pair<>(limit.a, limit.b);

    // An event count cannot be turned into a date, so the default limit is used instead
    if (l.b == LimitFilter.LimitType.EVENTS) l = getDefaultPair();

    ChronoUnit cu;
    switch (l.b){
      case DAYS: cu = ChronoUnit.DAYS; break;
      case YEARS: cu = ChronoUnit.YEARS; break;
      case MONTHS: cu = ChronoUnit.MONTHS; break;
      // DAYS, YEARS and MONTHS map directly, and every other non-event type falls back to weeks.
      default: cu =  ChronoUnit.WEEKS; break;
    }

    // The subtraction works on a zoned date in UTC, so a month or year limit follows calendar
    // lengths; for example, one month before March 31 gives February 28 or 29.
    return ZonedDateTime.now(ZoneOffset.UTC).minus(l.a, cu).toInstant();
  }

  @Override
  public int getDialogLayoutResource() {
    return R.layout.limit_preference;
  }

  /**
   * Container for a pair of int and {@link LimitFilter.LimitType}.
   */
  private static class LimitObject{
    /**
     * The value as int
     */
    public final int value;
    /**
     * The type as an int retrieved by {@link LimitFilter.LimitType#ordinal()}
     */
    public final int type;

    /**
     * Constructor specifically for JSON.
     * @param value the value as int
     * @param type the type as int
     */
    @JsonCreator
    public LimitObject(@JsonProperty("value") int value, @JsonProperty("type") int type) {
      // Jackson calls this constructor with the raw ordinal, and nothing is range-checked until
      // getPair runs.
      this.value = value;
      this.type = type;
    }

    /**
     * Instantiates a new LimitObject.
     *
     * @param value the value as int
     * @param type  the type as a {@link com.brasara.inventa.filter.LimitFilter.LimitType}
     */
    private LimitObject(int value, LimitFilter.LimitType type) {
      this.value = value;
      this.type = type.ordinal();
    }

    /**
     * Gets the represented pair.
     * @return Returns a pair of an int and {@link com.brasara.inventa.filter.LimitFilter.LimitType}
     */
    @JsonIgnore
    private Pair<Integer, LimitFilter.LimitType> getPair() {
      // An ordinal outside the range of LimitType.values() throws an
      // ArrayIndexOutOfBoundsException here.
      return new Pair<>(value, LimitFilter.LimitType.values()[type]);
    }
  }
}
