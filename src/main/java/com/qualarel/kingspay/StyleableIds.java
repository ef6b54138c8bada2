package com.qualarel.kingspay;

import com.kingschat.kingspay.R;

/**
 * The styleable attribute arrays of the custom widgets, as aapt generates them in R. The widgets
 * read the attributes by index; res/values/attrs.xml lists the index of each attribute.
 */
public final class StyleableIds {
	public static final int[] KingsPayCameraField = R.styleable.KingsPayCameraField;

	public static final int[] KingsPayCountryPicker = R.styleable.KingsPayCountryPicker;

	public static final int[] KingsPayInputWidget = R.styleable.KingsPayInputWidget;

	public static final int[] PaymentHeaderView = R.styleable.PaymentHeaderView;

	public static final int[] PaymentProgressView = R.styleable.PaymentProgressView;
}
