/* Stand-in for the ad SDK (net.youmi.android): a plain replacement with only the members its download handler calls. */
package net.youmi.android.c.k;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

/** File modes. */
public class e {
	/** Sets the file's mode from three octal digits, e.g. "664" gives rw-rw-r--. */
	public static void a(File file, String mode) throws java.io.IOException {
		StringBuilder permissions = new StringBuilder();
		for (char digit : mode.toCharArray()) {
			int bits = digit - '0';
			permissions.append((bits & 4) != 0 ? 'r' : '-').append((bits & 2) != 0 ? 'w' : '-').append((bits & 1) != 0 ? 'x' : '-');
		}
		Files.setPosixFilePermissions(file.toPath(), PosixFilePermissions.fromString(permissions.toString()));
	}
}
