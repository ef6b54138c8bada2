/*
 * Builds an ActivityComponent from the activity's saved-state Bundle.
 */
package com.qualarel.kingspay.dagger.activity;

import android.os.Bundle;

public interface ActivityComponentBuilder {
    ActivityComponent build(Bundle savedInstanceState);
}
