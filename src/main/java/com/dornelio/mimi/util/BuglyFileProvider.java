/*
 * Subclasses FileProvider without changes, so it keeps FileProvider's behavior.
 */
package com.dornelio.mimi.util;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
