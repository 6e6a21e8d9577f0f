/*
 * Forwards two outcomes to one bridge function, each packed into a new SparseArray: an error code
 * and message under call id 143101, or a list of zr items at key 0 under id 143102.
 */
package com.bytedance.sdk.openadsdk.m.ji.s.ji;

import util.CallHeaders;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.dynamic.interact.a_2;
import com.bytedance.sdk.openadsdk.v.gi.s.zr;

import common.FallbackHandlers;

import java.util.List;
import java.util.function.Function;

public class c {

  private final Function<SparseArray<Object>, Object> function;

  public c(Function<SparseArray<Object>, Object> function) {
    // A null argument is replaced by FallbackHandlers.FALLBACK_FUNCTION before it is stored.
    this.function = function != null ? function : FallbackHandlers.FALLBACK_FUNCTION;
  }

  public void ji(int code, String message) {
    SparseArray<Object> map = new SparseArray<>(4);
    a_2.q(code, map, 0,
        1, message);
    CallHeaders.putCallInfo(143101, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  public void ji(List<zr> list) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, list);
    CallHeaders.putCallInfo(143102, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }
}
