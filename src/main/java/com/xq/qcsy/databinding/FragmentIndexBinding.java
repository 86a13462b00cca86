/*
 * Binds the views of a fragment layout to typed fields: five included sections, each wrapped in
 * its own binding, plus the images, texts and layouts around them. bind walks fifteen ids in a
 * fixed order. For an included section, it first finds the section's root as a plain View and then
 * hands it to that section's static bind, storing the nested binding instead of the view. A
 * missing id breaks out of the labelled block and is reported by name, while an exception from a
 * nested bind leaves this method directly. getRoot returns the outer LinearLayout.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class FragmentIndexBinding implements ViewBinding {
  public final LinearLayout root;
  /**
   * Holds the nested binding for the section under R.id.discount_list, not the view itself;
   * newgameFirst, newgameOpenService, rankList and recommendList follow the same pattern.
   */
  public final MoudleIndexDiscountListBinding discountList;
  public final ImageView discountTabImage;
  public final ImageView fabImage;
  public final MoudleIndexNewgameFirstBinding newgameFirst;
  public final ImageView newgameFirstClassify;
  public final MoudleIndexNewgameOpenServiceBinding newgameOpenService;
  public final TextView newgameOpenServiceClassify;
  public final MoudleIndexRankListBinding rankList;
  public final TextView rankListClassify;
  public final ImageView rechargeImage;
  public final MoudleIndexRecommendListBinding recommendList;
  public final TextView recommendClassify;
  public final TextView searchDescText;
  public final LinearLayout searchLayout;
  public final LinearLayout topLayout;

  public FragmentIndexBinding(LinearLayout root, MoudleIndexDiscountListBinding discountList,
                              ImageView discountTabImage, ImageView fabImage,
                              MoudleIndexNewgameFirstBinding newgameFirst, ImageView newgameFirstClassify,
                              MoudleIndexNewgameOpenServiceBinding newgameOpenService,
                              TextView newgameOpenServiceClassify, MoudleIndexRankListBinding rankList,
                              TextView rankListClassify, ImageView rechargeImage,
                              MoudleIndexRecommendListBinding recommendList, TextView recommendClassify,
                              TextView searchDescText, LinearLayout searchLayout, LinearLayout topLayout) {
    this.root = root;
    this.discountList = discountList;
    this.discountTabImage = discountTabImage;
    this.fabImage = fabImage;
    this.newgameFirst = newgameFirst;
    this.newgameFirstClassify = newgameFirstClassify;
    this.newgameOpenService = newgameOpenService;
    this.newgameOpenServiceClassify = newgameOpenServiceClassify;
    this.rankList = rankList;
    this.rankListClassify = rankListClassify;
    this.rechargeImage = rechargeImage;
    this.recommendList = recommendList;
    this.recommendClassify = recommendClassify;
    this.searchDescText = searchDescText;
    this.searchLayout = searchLayout;
    this.topLayout = topLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentIndexBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discount_list;
      // Fetched as a plain View because only the nested bind needs a concrete type; this method
      // checks only that the view exists.
      View discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next outer id is checked; if it throws, the
      // exception propagates out of this method and the missingId path below is not used.
      MoudleIndexDiscountListBinding discountListBinding = MoudleIndexDiscountListBinding.bind(discountList);

      // The id is R.id.disount_img_tab as written in the layout; the field holding it is named
      // discountTabImage.
      id = R.id.disount_img_tab;
      ImageView discountTabImage = ViewBindings.findChildViewById(rootView, id);
      if (discountTabImage == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }

      id = R.id.newgame_first;
      View newgameFirst = ViewBindings.findChildViewById(rootView, id);
      if (newgameFirst == null) {
        break missingId;
      }
      MoudleIndexNewgameFirstBinding newgameFirstBinding = MoudleIndexNewgameFirstBinding.bind(newgameFirst);

      id = R.id.newgame_first_classify;
      ImageView newgameFirstClassify = ViewBindings.findChildViewById(rootView, id);
      if (newgameFirstClassify == null) {
        break missingId;
      }

      id = R.id.newgame_open_service;
      View newgameOpenService = ViewBindings.findChildViewById(rootView, id);
      if (newgameOpenService == null) {
        break missingId;
      }
      // Example of the ordering: if the view under R.id.newgame_open_service exists, its nested
      // bind runs here before R.id.newgame_open_service_classify is looked up, so a failure in the
      // section surfaces first.
      MoudleIndexNewgameOpenServiceBinding newgameOpenServiceBinding = MoudleIndexNewgameOpenServiceBinding.bind(newgameOpenService);

      id = R.id.newgame_open_service_classify;
      TextView newgameOpenServiceClassify = ViewBindings.findChildViewById(rootView, id);
      if (newgameOpenServiceClassify == null) {
        break missingId;
      }

      id = R.id.rank_list;
      View rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }
      MoudleIndexRankListBinding rankListBinding = MoudleIndexRankListBinding.bind(rankList);

      id = R.id.rank_list_classify;
      TextView rankListClassify = ViewBindings.findChildViewById(rootView, id);
      if (rankListClassify == null) {
        break missingId;
      }

      id = R.id.recharge;
      ImageView rechargeImage = ViewBindings.findChildViewById(rootView, id);
      if (rechargeImage == null) {
        break missingId;
      }

      id = R.id.recommend;
      View recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }
      MoudleIndexRecommendListBinding recommendListBinding = MoudleIndexRecommendListBinding.bind(recommendList);

      id = R.id.recommend_classify;
      TextView recommendClassify = ViewBindings.findChildViewById(rootView, id);
      if (recommendClassify == null) {
        break missingId;
      }

      // R.id.search_desc is also used in FragmentClassifyBinding; each bind searches only its own
      // rootView, so the shared id does not clash.
      id = R.id.search_desc;
      TextView searchDescText = ViewBindings.findChildViewById(rootView, id);
      if (searchDescText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen outer lookups and all five nested binds completed; rootView
      // must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentIndexBinding((LinearLayout) rootView, discountListBinding, discountTabImage,
          fabImage, newgameFirstBinding, newgameFirstClassify, newgameOpenServiceBinding,
          newgameOpenServiceClassify, rankListBinding, rankListClassify, rechargeImage,
          recommendListBinding, recommendClassify, searchDescText, searchLayout, topLayout);
    }
    // Only outer ids reach here: id holds the last one assigned before the break, for example
    // R.id.fab when the fab image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
