/*
 * Empty subclass of the support DialogFragment with no added behaviour.
 */
package com.selterel.seefood.widget;

import android.support.v4.app.DialogFragment;

public class MyDialogFragment extends DialogFragment {

}
