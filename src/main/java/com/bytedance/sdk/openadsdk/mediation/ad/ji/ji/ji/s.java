/*
 * Implements MediationAdDislike by forwarding both of its methods to one bridge function.
 * showDislikeDialog sends id 270032 with no arguments. setDislikeCallback sends id 270033 with the
 * callback, wrapped in a new s from the mediation.ad.ji.ji.s package, at key 0.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.ji;

import util.CallHeaders;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;

import common.BridgeDefaults;

import java.util.function.Function;

public class s implements MediationAdDislike {

  private final Function<SparseArray<Object>, Object> function;

  public s(Function<SparseArray<Object>, Object> function) {
    // A null function is replaced by BridgeDefaults.DEFAULT_FUNCTION.
    this.function = function != null ? function : BridgeDefaults.DEFAULT_FUNCTION;
  }

  @Override
  public void showDislikeDialog() {
    // Capacity 1 is only an initial size; SparseArray grows as entries are added.
    SparseArray<Object> map = new SparseArray<>(1);
    CallHeaders.putCallInfo(270032, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  @Override
  public void setDislikeCallback(IMediationDislikeCallback callback) {
    SparseArray<Object> map = new SparseArray<>(1);
    map.put(-99999987, 270033);
    map.put(-99999985, Void.class);
    map.put(0, new com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.s.s(callback));
    function.apply(map);
  }
}
