/*
 * Empty index-page model handed to IndexPresenter, which declares no model calls.
 */
package com.dornelio.mimi.ui.fragment.index;

public class IndexModelImpl implements IndexContract.IndexModel {
}
