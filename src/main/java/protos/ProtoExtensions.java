/*
 * Declares twelve protobuf-lite extension descriptors on several message types, one singular
 * INT32, one singular message and ten repeated message lists, and offers registerAllExtensions to
 * put them all into a registry. Parsing only decodes these fields when that registry is passed to
 * the parser.
 */
package protos;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import xq0.c_2;
import xq0.d_2;
import xq0.g_2;
import xq0.i_2;
import xq0.l_2;
import xq0.n_2;
import xq0.q_2;
import xq0.s_2;
import xq0.u_2;

public final class ProtoExtensions {
  /**
   * Singular INT32 extension on l_2 at field number 151 with default 0; the message default and
   * enum map are null because the value is a scalar.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
      l_2, java.lang.Integer> intExtension =
    GeneratedMessageLite.newSingularGeneratedExtension(
        l_2.F(),
        0,
        null,
        null,
        151,
        WireFormat.FieldType.INT32,
        java.lang.Integer.class);
  /**
   * Repeated, unpacked message extension on c_2 at field 150; each element is parsed using b_2's
   * default instance. The other list extensions follow this pattern and differ only in containing
   * type or field number.
   */
  public static final
    GeneratedMessageLite.GeneratedExtension<
        c_2,
        List<xq0.b_2>> firstListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        c_2.h0(),
        xq0.b_2.t(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  public static final
    GeneratedMessageLite.GeneratedExtension<
        d_2,
        List<xq0.b_2>> secondListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        d_2.C(),
        xq0.b_2.t(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  public static final
    GeneratedMessageLite.GeneratedExtension<
        i_2,
        List<xq0.b_2>> thirdListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        i_2.O(),
        xq0.b_2.t(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  /**
   * n_2 carries four extensions, at 150, 151, 152 and 153; their numbers must differ because an
   * extension is identified by containing type plus field number.
   */
  public static final
    GeneratedMessageLite.GeneratedExtension<
        n_2,
        List<xq0.b_2>> fourthListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        n_2.L(),
        xq0.b_2.t(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  public static final
    GeneratedMessageLite.GeneratedExtension<
        n_2,
        List<xq0.b_2>> fifthListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        n_2.L(),
        xq0.b_2.t(),
        null,
        152,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  public static final
    GeneratedMessageLite.GeneratedExtension<
        n_2,
        List<xq0.b_2>> sixthListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        n_2.L(),
        xq0.b_2.t(),
        null,
        153,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  /**
   * Both the default value and the message default instance are c_2's default from b_2.b_3, so
   * reading this field when it is absent yields that default.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
      n_2, xq0.b_2.b_3.c_2> messageExtension =
    GeneratedMessageLite.newSingularGeneratedExtension(
        n_2.L(),
        xq0.b_2.b_3.c_2.G(),
        xq0.b_2.b_3.c_2.G(),
        null,
        151,
        WireFormat.FieldType.MESSAGE,
        xq0.b_2.b_3.c_2.class);
  /**
   * Field 150 is reused here on g_2 and on other types, which is allowed because numbers only need
   * to be unique within one containing type.
   */
  public static final
    GeneratedMessageLite.GeneratedExtension<
        g_2,
        List<xq0.b_2>> seventhListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        g_2.x(),
        xq0.b_2.t(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  public static final
    GeneratedMessageLite.GeneratedExtension<
        u_2,
        List<xq0.b_2>> eighthListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        u_2.D(),
        xq0.b_2.t(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  public static final
    GeneratedMessageLite.GeneratedExtension<
        q_2,
        List<xq0.b_2>> ninthListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        q_2.T(),
        xq0.b_2.t(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);
  public static final
    GeneratedMessageLite.GeneratedExtension<
        s_2,
        List<xq0.b_2>> tenthListExtension =
    GeneratedMessageLite.newRepeatedGeneratedExtension(
        s_2.F(),
        xq0.b_2.t(),
        null,
        150,
        WireFormat.FieldType.MESSAGE,
        false,
        xq0.b_2.class);

  /**
   * Call this on a registry before parsing; extensions not added are not decoded into typed
   * values. Each entry is keyed by containing type and number, so the order of add calls does not
   * change the result.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
    registry.add(intExtension);
    registry.add(firstListExtension);
    registry.add(secondListExtension);
    registry.add(thirdListExtension);
    registry.add(fourthListExtension);
    registry.add(fifthListExtension);
    registry.add(sixthListExtension);
    registry.add(messageExtension);
    registry.add(seventhListExtension);
    registry.add(eighthListExtension);
    registry.add(ninthListExtension);
    registry.add(tenthListExtension);
  }
}
