/*
 * Forwards four kinds of event to a bridge function, each as a SparseArray tagged with a call id:
 * 124101 with a code and message, 124102 and 124103 with a j object at key 0, and 124104 with no
 * argument.
 */
package com.bytedance.sdk.openadsdk.m.ji.s.ji;

import util.CallHeaders;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.dynamic.interact.a_2;
import com.bytedance.sdk.openadsdk.v.gi.s.j;

import common.FallbackHandlers;

import java.util.function.Function;

public class le {

  private final Function<SparseArray<Object>, Object> function;

  public le(Function<SparseArray<Object>, Object> function) {
    this.function = function != null ? function : FallbackHandlers.FALLBACK_FUNCTION;
  }

  /**
   * Only putCallInfo writes to the map here; no argument key is set.
   */
  public void ji() {
    SparseArray<Object> map = new SparseArray<>(3);
    CallHeaders.putCallInfo(124104, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  /**
   * s and ji(j) send the same payload and differ only in id, 124103 against 124102.
   */
  public void s(j data) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, data);
    CallHeaders.putCallInfo(124103, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  public void ji(int code, String message) {
    SparseArray<Object> map = new SparseArray<>(4);
    a_2.q(code, map, 0,
        1, message);
    CallHeaders.putCallInfo(124101, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  public void ji(j data) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, data);
    CallHeaders.putCallInfo(124102, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }
}
