package com.garlebex.qymerchant.adapter;

import com.garlebex.qymerchant.R;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Row cache for ExpressFeeAdapter, holding the two text fields of layout R.layout.item_express_fee.
 */
final class ExpressFeeViewHolder
{

  @ViewInject(R.id.express_fee_freight)
  TextView freightText;

  @ViewInject(R.id.express_fee_free_shipping)
  TextView freeShippingText;
  final ExpressFeeAdapter adapter;

  ExpressFeeViewHolder(ExpressFeeAdapter paramExpressFeeAdapter)
  {
    this.adapter = paramExpressFeeAdapter;
  }
}
