package app.network.request2;

import i.b.h_2;

import java.util.List;
import java.util.WeakHashMap;

import o.b0;
import o.d0;
import o.w;

import r.b0.d;
import r.b0.e_2;
import r.b0.f_2;
import r.b0.g_2;
import r.b0.j_2;
import r.b0.l_2;
import r.b0.o_2;
import r.b0.p_2;
import r.b0.q_2;
import r.b0.u;
import r.b0.y;

/**
 * retrofit 的配置接口
 */

public interface ApiService {

  /**
   * Every method takes the full target URL as its first argument on each call.
   */
  @f_2
  h_2<String> getForm(@y String url, @u WeakHashMap<String, Object> params);

  /**
   * Only getStream and head take a per-call headers map.
   */
  @f_2
  @r.b0.w
  h_2<d0> getStream(@y String url, @j_2 WeakHashMap<String, Object> headers,
                            @u WeakHashMap<String, Object> params);

  @e_2
  @o_2
  h_2<String> postForm(@y String url, @d WeakHashMap<String, Object> params);

  @e_2
  @p_2
  h_2<String> putForm(@y String url, @d WeakHashMap<String, Object> params);

  @r.b0.b_2
  h_2<String> deleteForm(@y String url, @u WeakHashMap<String, Object> params);

  @o_2
  h_2<String> postRaw(@y String url, @r.b0.a b0 body);

  @p_2
  h_2<String> putRaw(@y String url, @r.b0.a b0 body);

  @l_2
  @o_2
  h_2<String> uploadFile(@y String url, @q_2 w.b_2 file);

  @l_2
  @o_2
  h_2<String> uploadList(@y String url, @q_2 List<w.b_2> file);

  /**
   * The only method that returns r.d directly instead of h_2.
   */
  @g_2
  r.d<Void> head(@y String url, @j_2 WeakHashMap<String, Object> headers,
                  @u WeakHashMap<String, Object> params);

}
