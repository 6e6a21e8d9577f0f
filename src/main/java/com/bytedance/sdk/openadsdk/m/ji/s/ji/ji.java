/*
 * Relays four callbacks to one bridge function. Each packs its arguments into a SparseArray keyed
 * from 0 and tags the call with its own id between 114102 and 114105. The function's answer is
 * ignored.
 */
package com.bytedance.sdk.openadsdk.m.ji.s.ji;

import util.CallHeaders;

import android.util.SparseArray;

import common.FallbackHandlers;

import java.util.function.Function;

public class ji {

  private final Function<SparseArray<Object>, Object> function;

  public ji(Function<SparseArray<Object>, Object> function) {
    this.function = function != null ? function : FallbackHandlers.FALLBACK_FUNCTION;
  }

  public void ji(com.bytedance.sdk.openadsdk.v.gi.s.ji target) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, target);
    CallHeaders.putCallInfo(114103, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  /**
   * Takes the same argument type as the one-argument ji below and differs only in its id, 114104
   * against 114102, so the receiver tells them apart by id alone.
   */
  public void s(com.bytedance.sdk.openadsdk.v.gi.s.s reason) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, reason);
    CallHeaders.putCallInfo(114104, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  public void ji(com.bytedance.sdk.openadsdk.v.gi.s.s reason) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, reason);
    CallHeaders.putCallInfo(114102, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  public void ji(com.bytedance.sdk.openadsdk.v.gi.s.s reason, com.bytedance.sdk.openadsdk.v.gi.s.ji target) {
    SparseArray<Object> map = new SparseArray<>(4);
    map.put(0, reason);
    // Here the target goes at key 1, whereas the one-argument ji puts it at key 0.
    map.put(1, target);
    CallHeaders.putCallInfo(114105, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }
}
