/*
 * Converts Dates to and from second-precision UTC strings such as 1970-01-01T00:00:00Z, whatever
 * the JVM's default zone.
 */
package kr.re.etri.did.utility;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class BidUtility {
	/**
	 * withZone lets Instant.from resolve parsed text as UTC; the pattern has no fraction, so
	 * formatting drops milliseconds, and since Z is literal, offsets like +09:00 fail to parse.
	 */
	private static final DateTimeFormatter UTC_FORMAT =
			DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

	public static Date getDatefromUTCString(String utcString) {
		return Date.from(Instant.from(UTC_FORMAT.parse(utcString)));
	}

	public static String getUTCTimeString(Date date) {
		return UTC_FORMAT.format(date.toInstant());
	}
}
