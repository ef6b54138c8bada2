/*
 * Supplies a static divider row for DividerItem entries by inflating the separator layout and
 * binding no data.
 */
package com.qualarel.kingspay.view.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.qualarel.kingspay.view.settings.SettingsItem.DividerItem
import com.kingschat.kingspay.R

class SeparatorDelegate : com.jacekmarchwicki.universaladapter.ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): SeparatorViewHolder {
        val view = inflater.inflate(R.layout.item_settings_separator, parent, false)
        return SeparatorViewHolder(view)
    }

    override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean {
        return baseAdapterItem is DividerItem
    }

    /**
     * With no onBind or createDisposable override, the row's appearance comes only from its
     * layout.
     */
    inner class SeparatorViewHolder(view: View) : BaseItemViewHolder<DividerItem>(view)
}
