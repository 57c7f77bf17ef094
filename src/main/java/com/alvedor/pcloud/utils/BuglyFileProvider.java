/*
 * Subclasses FileProvider without adding or overriding any behavior.
 */
package com.alvedor.pcloud.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
