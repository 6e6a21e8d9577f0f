/*
 * Forwards four kinds of event to a bridge function as SparseArrays tagged with call ids: 132101
 * carries a code and message, 132102 and 132103 carry an e_2 object at key 0, and 132104 carries
 * nothing beyond what putCallInfo adds.
 */
package com.bytedance.sdk.openadsdk.m.ji.s.ji;

import util.CallHeaders;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.dynamic.interact.a_2;
import com.bytedance.sdk.openadsdk.v.gi.s.e_2;

import common.FallbackHandlers;

import java.util.function.Function;

public class qm {

  private final Function<SparseArray<Object>, Object> function;

  public qm(Function<SparseArray<Object>, Object> function) {
    this.function = function != null ? function : FallbackHandlers.FALLBACK_FUNCTION;
  }

  /**
   * No argument key is set; the map is filled by putCallInfo alone.
   */
  public void ji() {
    SparseArray<Object> map = new SparseArray<>(2);
    CallHeaders.putCallInfo(132104, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  public void s(e_2 data) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, data);
    CallHeaders.putCallInfo(132103, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  public void ji(int code, String message) {
    SparseArray<Object> map = new SparseArray<>(4);
    a_2.q(code, map, 0,
        1, message);
    CallHeaders.putCallInfo(132101, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  /**
   * Same payload as s above; only the id differs, 132102 rather than 132103.
   */
  public void ji(e_2 data) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, data);
    CallHeaders.putCallInfo(132102, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }
}
