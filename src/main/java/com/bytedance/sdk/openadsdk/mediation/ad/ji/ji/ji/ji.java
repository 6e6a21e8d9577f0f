/*
 * Implements IMediationNativeAdInfo by turning every getter and action into a call on one bridge
 * function. Each method builds a SparseArray with a call id in the 268xxx range, an expected
 * return type and any arguments at keys 0 upward, applies the function, then casts the answer or
 * passes it through j.ji into a new le, s or qm. The constructor makes one extra call, id
 * -99999986, whose answer is cached in values. Only getNativeAdAppInfo reads that cache, and it
 * makes no bridge call of its own.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.ji;

import util.CallHeaders;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.adexpress.dynamic.interact.a_2;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.s.c;
import com.bytedance.sdk.openadsdk.adinfo.j;
import com.bytedance.sdk.openadsdk.adinfo.le;
import com.bytedance.sdk.openadsdk.adinfo.qm;

import common.BridgeDefaults;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ji implements IMediationNativeAdInfo {

  private final Function<SparseArray<Object>, Object> function;
  /**
   * Replaced at most once, in the constructor, and read only by getNativeAdAppInfo.
   */
  private ValueSet values = BridgeDefaults.DEFAULT_VALUE_SET;

  public ji(Function<SparseArray<Object>, Object> function) {
    this.function = function != null ? function : BridgeDefaults.DEFAULT_FUNCTION;
    // Load the initial value set from the bridge.
    SparseArray<Object> map = new SparseArray<>();
    // This call runs only once, at construction. If the result is not a SparseArray, values keeps
    // the default value set.
    CallHeaders.putCallInfo(-99999986, map,
        -99999987, -99999985, SparseArray.class);
    Object result = this.function.apply(map);
    if (result instanceof SparseArray) {
      this.values = a_2.j((SparseArray<Object>) result);
    }
  }

  @Override
  public String getActionText() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(268005, map,
        -99999987, -99999985, String.class);
    // The String cast is unchecked: a null answer returns null, and an answer of any other type
    // throws ClassCastException.
    return (String) function.apply(map);
  }

  @Override
  public String getDescription() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(268002, map,
        -99999987, -99999985, String.class);
    return (String) function.apply(map);
  }

  @Override
  public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
    SparseArray<Object> map = new SparseArray<>(4);
    CallHeaders.putCallInfo(268019, map,
        -99999987, -99999985, Object.class);
    map.put(0, dislikeDialog);
    // getTTDislikeListViewIds is called on dislikeDialog, so a null dialog throws
    // NullPointerException before the bridge is reached.
    map.put(1, j.ji(dislikeDialog.getTTDislikeListViewIds()));
    Object object = function.apply(map);
    // The raw answer goes through j.ji, and the result is given to a new le, returned as the
    // TTAdDislike.
    return new le(j.ji(object));
  }

  @Override
  public TTAdDislike getDislikeDialog2(Activity activity) {
    SparseArray<Object> map = new SparseArray<>(3);
    CallHeaders.putCallInfo(268018, map,
        -99999987, -99999985, Object.class);
    map.put(0, activity);
    Object object = function.apply(map);
    return new le(j.ji(object));
  }

  @Override
  public String getIconUrl() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(268003, map,
        -99999987, -99999985, String.class);
    return (String) function.apply(map);
  }

  @Override
  public List<String> getImageList() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(268007, map,
        -99999987, -99999985, List.class);
    // Through erasure the element type is not checked here, so a non-String element fails only
    // when it is read.
    return (List<String>) function.apply(map);
  }

  @Override
  public String getImageUrl() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(268004, map,
        -99999987, -99999985, String.class);
    return (String) function.apply(map);
  }

  @Override
  public String getSource() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(268008, map,
        -99999987, -99999985, String.class);
    return (String) function.apply(map);
  }

  @Override
  public double getStarRating() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(268006, map,
        -99999987, -99999985, Double.class);
    // Unboxing the Double means a null answer throws NullPointerException instead of returning 0.
    return (Double) function.apply(map);
  }

  @Override
  public String getTitle() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(268001, map,
        -99999987, -99999985, String.class);
    return (String) function.apply(map);
  }

  @Override
  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    SparseArray<Object> map = new SparseArray<>(4);
    CallHeaders.putCallInfo(268016, map,
        -99999987, -99999985, Void.class);
    map.put(0, activity);
    // The callback is not sent as it is; a new com.bytedance.sdk.openadsdk.h.ji.ji.ji.ji built
    // from it goes at key 1.
    map.put(1, new com.bytedance.sdk.openadsdk.h.ji.ji.ji.ji(callback));
    function.apply(map);
  }

  @Override
  public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
    SparseArray<Object> map = new SparseArray<>(4);
    CallHeaders.putCallInfo(268017, map,
        -99999987, -99999985, Void.class);
    map.put(0, dislikeDialog);
    // Same argument layout as the dialog overload of getDislikeDialog, but with id 268017, and no
    // answer is used.
    map.put(1, j.ji(dislikeDialog.getTTDislikeListViewIds()));
    function.apply(map);
  }

  @Override
  public MediationAdDislike getDislikeDialog(Activity activity) {
    SparseArray<Object> map = new SparseArray<>(3);
    CallHeaders.putCallInfo(268102, map,
        -99999987, -99999985, Object.class);
    map.put(0, activity);
    Object object = function.apply(map);
    // The returned s sends showDislikeDialog and setDislikeCallback through the function that j.ji
    // produced, or through BridgeDefaults.DEFAULT_FUNCTION if that is null.
    return new s(j.ji(object));
  }

  @Override
  public MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> maps) {
    SparseArray<Object> map = new SparseArray<>(4);
    CallHeaders.putCallInfo(268103, map,
        -99999987, -99999985, Object.class);
    map.put(0, activity);
    map.put(1, maps);
    Object object = function.apply(map);
    return new s(j.ji(object));
  }

  @Override
  public int getAdImageMode() {
    SparseArray<Object> map = new SparseArray<>(2);
    // The two header keys are put directly here: -99999987 gets the call id and -99999985 the
    // type, Integer.TYPE for a primitive int.
    map.put(-99999987, 268009);
    map.put(-99999985, Integer.TYPE);
    Object object = function.apply(map);
    return (Integer) object;
  }

  @Override
  public DislikeInfo getDislikeInfo() {
    SparseArray<Object> map = new SparseArray<>(1);
    map.put(-99999987, 268020);
    map.put(-99999985, Object.class);
    Object object = function.apply(map);
    // The answer goes through j.ji into a new qm, returned as the DislikeInfo.
    return new qm(j.ji(object));
  }

  @Override
  public int getInteractionType() {
    SparseArray<Object> map = new SparseArray<>(2);
    map.put(-99999987, 268010);
    map.put(-99999985, Integer.TYPE);
    Object object = function.apply(map);
    return (Integer) object;
  }

  @Override
  public MediationNativeAdAppInfo getNativeAdAppInfo() {
    // Reads entry 268101 from the values cached at construction. If that call did not return a
    // SparseArray, the default value set is consulted instead. Each call builds a new gi.
    Function function = j.ji(values.objectValue(268101, Object.class));
    return new gi(function);
  }

  @Override
  public boolean hasDislike() {
    SparseArray<Object> map = new SparseArray<>(2);
    map.put(-99999987, 268012);
    map.put(-99999985, Boolean.TYPE);
    Object object = function.apply(map);
    // Casting to boolean unboxes a Boolean, so a null answer throws NullPointerException.
    return (boolean) object;
  }

  @Override
  public void registerView(Activity activity, ViewGroup viewGroup, List<View> list, List<View> list1,
      List<View> list2, IMediationViewBinder mediationViewBinder) {
    // Capacity 8 fits the six arguments at keys 0 to 5 plus the two header keys. The type key is
    // put last, which does not matter because SparseArray orders entries by key.
    SparseArray<Object> map = new SparseArray<>(8);
    map.put(-99999987, 268011);
    map.put(0, activity);
    map.put(1, viewGroup);
    map.put(2, list);
    map.put(3, list1);
    map.put(4, list2);
    // The binder is sent wrapped in a new c.
    map.put(5, new c(mediationViewBinder));
    map.put(-99999985, Void.class);
    function.apply(map);
  }
}
