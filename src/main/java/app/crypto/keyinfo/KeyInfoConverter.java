/*
 * Maps a key-parameter object to a bu0.b_2 by testing its runtime class in toKeyInfo against a
 * fixed sequence of types. Each branch casts the input and builds an algId, either from a constant
 * in h_2, au0.a_2 or ku0.a_2 or from a per-type e_2 lookup on k.b(). It then pairs that algId with
 * the key's bytes, passed as they come or wrapped. The class keeps no state, so calls are
 * independent, and any input that matches no branch ends in an IOException.
 */
package app.crypto.keyinfo;

import av0.f_2;

import java.io.IOException;

import kv0.g_2;

import app.crypto.keyinfo.e_2;

import mv0.t_2;
import mv0.z_2;

import org.bouncycastle.asn1.g1_2;
import org.bouncycastle.asn1.k1_2;

import uu0.h_2;
import uu0.i_2;
import uu0.l_2;
import uu0.m_2;
import uu0.o;
import uu0.q_2;

public class KeyInfoConverter
{
  /**
   * Creates the key info, algorithm identifier and encoded key, for the passed in key parameters.
   *
   * @param keyParameter the key parameters to encode.
   * @return the matching key info
   * @throws IOException if the key parameters are not recognized
   */
  public static bu0.b_2 toKeyInfo(iu0.a_2 keyParameter)
    throws IOException
  {
    // Branches are tried in order and the first instanceof match wins, so a class that passes more
    // than one test takes the earlier branch; reordering the branches can change the result for
    // such classes.
    if (keyParameter instanceof dw0.b_2)
    {
      dw0.b_2 mPriv = (dw0.b_2)keyParameter;
      bu0.a_2 algId = e_2.x(mPriv.c());
      return new bu0.b_2(algId, mPriv.b());
    }
    else if (keyParameter instanceof jv0.c_2)
    {
      jv0.c_2 xmssPriv = (jv0.c_2)keyParameter;
      // The parameters come from e_2.F applied to xmssPriv.b(), while the key part is xmssPriv.c()
      // passed on exactly as returned.
      bu0.a_2 algId = new bu0.a_2(h_2.r, new i_2(e_2.F(xmssPriv.b())));

      return new bu0.b_2(algId, xmssPriv.c());
    }
    else if (keyParameter instanceof dv0.b_2)
    {
      dv0.b_2 xmssPriv = (dv0.b_2)keyParameter;
      // Unlike the branch above, this identifier is h_2.v on its own, with no parameters attached.
      bu0.a_2 algId = new bu0.a_2(h_2.v);

      return new bu0.b_2(algId, xmssPriv.b());
    }
    else if (keyParameter instanceof cv0.i_2)
    {
      cv0.i_2 key = (cv0.i_2)keyParameter;
      // The chained cv0.a_2 calls get a fixed 1 as the i argument and the whole key as the c
      // argument. The cv0.d_2 branch below takes both of these from key.c() and key.d() instead.
      byte[] pub = cv0.a_2.f()
        .i(1)
        .c(key)
        .b();
      // Both cv0 branches use the same au0.a_2.O0 identifier with no parameters, so the algId
      // alone does not tell their outputs apart.
      bu0.a_2 algId = new bu0.a_2(au0.a_2.O0);
      return new bu0.b_2(algId, new g1_2(pub));

    }
    else if (keyParameter instanceof cv0.d_2)
    {
      cv0.d_2 key = (cv0.d_2)keyParameter;
      byte[] pub = cv0.a_2.f()
        .i(key.c())
        .c(key.d())
        .b();
      bu0.a_2 algId = new bu0.a_2(au0.a_2.O0);
      return new bu0.b_2(algId, new g1_2(pub));

    }
    else if (keyParameter instanceof g_2)
    {
      g_2 k = (g_2)keyParameter;

      // These bytes go in without a g1_2 wrapper, as in the wu0.h_2, yu0, xu0, vu0 and bv0
      // branches, whereas the f_2, gv0, ev0, fv0 and hv0 branches wrap them.
      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.H(k.b()));

      return new bu0.b_2(algId, result);
    }
    else if (keyParameter instanceof wu0.h_2)
    {
      wu0.h_2 k = (wu0.h_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.p(k.b()));

      return new bu0.b_2(algId, result);
    }
    else if (keyParameter instanceof z_2)
    {
      z_2 k = (z_2)keyParameter;

      byte[] t0 = k.d();
      byte[] t1 = k.e();
      byte[] t2 = k.getEncoded();
      // an encoding longer than both parts together is stored whole
      if (t2.length > t0.length + t1.length)
      {
        bu0.a_2 algId = new bu0.a_2(ku0.a_2.a);
        return new bu0.b_2(algId, new g1_2(t2));
      }

      // Reached when the encoding is no longer than t0 and t1 together. With 10- and 20-byte
      // parts, a 30-byte encoding lands here and is stored as the two parts, while a 31-byte one
      // took the ku0.a_2.a branch above.
      bu0.a_2 algId = new bu0.a_2(h_2.w, new l_2(k.c().b(), e_2.J(k.b())));

      return new bu0.b_2(algId, new q_2(t0, t1));
    }
    else if (keyParameter instanceof t_2)
    {
      t_2 k = (t_2)keyParameter;

      byte[] t0 = k.d();
      byte[] t1 = k.e();
      byte[] t2 = k.getEncoded();
      // an encoding longer than both parts together is stored whole
      if (t2.length > t0.length + t1.length)
      {
        bu0.a_2 algId = new bu0.a_2(ku0.a_2.b);
        return new bu0.b_2(algId, new g1_2(t2));
      }
      // This is the same split as the z_2 branch. Here the parameters also carry k.c().a(), and
      // the whole-encoding case uses ku0.a_2.b.
      bu0.a_2 algId = new bu0.a_2(h_2.F, new m_2(k.c().a(), k.c().b(), e_2.J(k.b())));

      return new bu0.b_2(algId, new o(k.d(), k.e()));
    }
    else if (keyParameter instanceof cw0.c_2)
    {
      cw0.c_2 k = (cw0.c_2)keyParameter;

      // The e_2.i lookup on k.b() goes into the key body together with k.d(), k.e() and k.c(),
      // while algId carries only h_2.n.
      uu0.g_2 privateKey = new uu0.g_2(k.d(), k.e(), k.c(), e_2.i(k.b()));
      bu0.a_2 algId = new bu0.a_2(h_2.n);

      return new bu0.b_2(algId, privateKey);
    }
    else if (keyParameter instanceof f_2)
    {
      f_2 k = (f_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.g(k.b()));

      return new bu0.b_2(algId, new g1_2(result));
    }
    else if (keyParameter instanceof iv0.f_2)
    {
      iv0.f_2 k = (iv0.f_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.B(k.b()));

      // Only this branch wraps the g1_2 in k1_2 as well, so the key bytes sit one layer deeper
      // than in the other branches.
      return new bu0.b_2(algId, new k1_2(new g1_2(result)));
    }
    else if (keyParameter instanceof gv0.d_2)
    {
      gv0.d_2 k = (gv0.d_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.v(k.b()));

      return new bu0.b_2(algId, new g1_2(result));
    }
    else if (keyParameter instanceof ev0.d_2)
    {
      ev0.d_2 k = (ev0.d_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.r(k.b()));

      return new bu0.b_2(algId, new g1_2(result));
    }
    else if (keyParameter instanceof zu0.d_2)
    {
      zu0.d_2 k = (zu0.d_2)keyParameter;
      byte[] result = k.c();
      bu0.a_2 algId = new bu0.a_2(e_2.e(k.b()));
      // keyEnc is one byte longer than result: index 0 holds k.b().a() narrowed to a byte, and the
      // rest is a copy of result. So 32 key bytes give 33. The cast keeps only the low 8 bits, so
      // a value of 300 is stored as 44.
      byte[] keyEnc = new byte[result.length + 1];
      keyEnc[0] = (byte)k.b().a();
      System.arraycopy(result, 0, keyEnc, 1, result.length);
      return new bu0.b_2(algId, keyEnc);
    }
    else if (keyParameter instanceof yu0.f_2)
    {
      yu0.f_2 k = (yu0.f_2)keyParameter;

      bu0.a_2 algId = new bu0.a_2(e_2.n(k.b()));

      return new bu0.b_2(algId, k.getEncoded());
    }
    else if (keyParameter instanceof fv0.d_2)
    {
      fv0.d_2 k = (fv0.d_2)keyParameter;
      byte[] result = k.getEncoded();
      bu0.a_2 algId = new bu0.a_2(e_2.t(k.b()));
      return new bu0.b_2(algId, new g1_2(result));
    }
    else if (keyParameter instanceof fv0.h_2)
    {
      fv0.h_2 k = (fv0.h_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.D(k.b()));

      return new bu0.b_2(algId, new g1_2(result));
    }
    else if (keyParameter instanceof xu0.e_2)
    {
      xu0.e_2 k = (xu0.e_2)keyParameter;

      bu0.a_2 algId = new bu0.a_2(e_2.c(k.b()));

      return new bu0.b_2(algId, k.getEncoded());
    }
    else if (keyParameter instanceof vu0.e_2)
    {
      vu0.e_2 k = (vu0.e_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.a(k.b()));

      return new bu0.b_2(algId, result);
    }
    else if (keyParameter instanceof bv0.f_2)
    {
      bv0.f_2 k = (bv0.f_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.l(k.b()));

      return new bu0.b_2(algId, result);
    }
    else if (keyParameter instanceof hv0.h_2)
    {
      hv0.h_2 k = (hv0.h_2)keyParameter;

      byte[] result = k.getEncoded();

      bu0.a_2 algId = new bu0.a_2(e_2.z(k.b()));

      return new bu0.b_2(algId, new g1_2(result));
    }
    else
    {
      // A null argument also ends here, because instanceof is false for null.
      throw new IOException("key parameters not recognized");
    }
  }

}
