/*
 * Empty model that satisfies PagerConstract.PagerModel for PagerPresenter's constructor.
 */
package com.dornelio.mimi.ui.fragment.pager;

public class PagerModelImpl implements PagerConstract.PagerModel {
}
