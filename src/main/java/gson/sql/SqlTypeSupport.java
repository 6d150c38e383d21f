/*
 * Decides once, at class load, whether java.sql is present and fills the public static fields to
 * match. When it is present, the two DateType values turn parsed java.util.Date values into
 * java.sql.Date or Timestamp, and the three adapter factories point at the Sql*Adapter factories.
 * When it is absent, all five stay null, so callers must check SQL_AVAILABLE before using any of
 * them.
 */
package gson.sql;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Exposes the SQL date/time factories only when java.sql classes can be loaded.
 */
public final class SqlTypeSupport {
  public static final boolean SQL_AVAILABLE;
  public static DefaultDateTypeAdapter.DateType DATE_FACTORY;
  public static DefaultDateTypeAdapter.DateType TIMESTAMP_FACTORY;
  public static TypeAdapterFactory DATE_ADAPTER_FACTORY;
  public static TypeAdapterFactory TIME_ADAPTER_FACTORY;
  public static TypeAdapterFactory TIMESTAMP_ADAPTER_FACTORY;

  static {
    boolean sqlTypesSupported;
    try {
      // Looking the class up by name turns its absence into a caught ClassNotFoundException.
      Class.forName("java.sql.Date");
      sqlTypesSupported = true;
    } catch (ClassNotFoundException classNotFound) {
      sqlTypesSupported = false;
    }

    SQL_AVAILABLE = sqlTypesSupported;

    if (SQL_AVAILABLE) {
      DATE_FACTORY = new DefaultDateTypeAdapter.DateType(Date.class) {
        @Override
        public java.util.Date deserialize(final java.util.Date date) {
          // Keeps the same millisecond instant and changes only the type; the Timestamp branch
          // below does the same.
          return new Date(date.getTime());
        }
      };

      TIMESTAMP_FACTORY = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
        @Override
        public java.util.Date deserialize(final java.util.Date date) {
          return new Timestamp(date.getTime());
        }
      };

      DATE_ADAPTER_FACTORY = SqlDateAdapter.FACTORY;
      TIME_ADAPTER_FACTORY = SqlTimeAdapter.FACTORY;
      TIMESTAMP_ADAPTER_FACTORY = SqlTimestampAdapter.FACTORY;
    } else {
      DATE_FACTORY = null;
      TIMESTAMP_FACTORY = null;
      DATE_ADAPTER_FACTORY = null;
      TIME_ADAPTER_FACTORY = null;
      TIMESTAMP_ADAPTER_FACTORY = null;
    }
  }
}
