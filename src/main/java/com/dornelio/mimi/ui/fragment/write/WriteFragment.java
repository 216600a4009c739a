/*
 * Empty Fragment subclass with no layout, views or behavior of its own.
 */
package com.dornelio.mimi.ui.fragment.write;

import androidx.fragment.app.Fragment;

public class WriteFragment extends Fragment {
}
