/*
 * Holds only public data: int arrays that are filled once when the class initializes, and int
 * constants whose values lie between 0 and 71. No code here reads or writes these fields; other
 * code reads them directly. Every array lists its values in strictly ascending order, so any value
 * below 17 million comes before any value above two billion. The constants reuse values freely,
 * for example 0 under many names, so a value alone cannot be traced back to one constant.
 */
package app.theme;

/**
 * Declared final, so no subclass can add to these fields or hide them. All state is static, so
 * every reader sees the same array instances and the same constant values.
 */
public final class ThemeAttrIds {
    /**
     * Every ATTRS_ field is final only as a reference. The static block gives each one a single
     * array, but the elements of that array can still be written. Each reader gets the same
     * instance, so a write by one reader is seen by all of them. Each of these fields must be
     * assigned exactly once in the static block; dropping or repeating an assignment stops the
     * class from compiling.
     */
    public static final int[] ATTRS_LC_A;
    public static final int[] ATTRS_LC_B;
    public static final int[] ATTRS_LC_C;
    /**
     * The static block gives this field, and ATTRS_LC_Z, an array of length zero. A loop over it
     * runs no times, and reading index 0 throws ArrayIndexOutOfBoundsException, so readers must
     * check the length before they index it.
     */
    public static final int[] ATTRS_LC_D;
    public static final int[] ATTRS_LC_E;
    public static final int[] ATTRS_LC_F;
    public static final int[] ATTRS_LC_G;
    public static final int[] ATTRS_LC_H;
    public static final int[] ATTRS_LC_I;
    public static final int[] ATTRS_LC_J;
    public static final int[] ATTRS_LC_K;
    public static final int[] ATTRS_LC_U;
    public static final int[] ATTRS_LC_V;
    public static final int[] ATTRS_LC_Z;
    /**
     * These declarations only reserve the names. The order of the fields here has no link to the
     * order of the assignments in the static block, so a new array can be declared anywhere in
     * this list, as long as the block assigns it once.
     */
    public static final int[] ATTRS_A;
    public static final int[] ATTRS_B;
    public static final int[] ATTRS_C;
    public static final int[] ATTRS_D;
    public static final int[] ATTRS_E;
    public static final int[] ATTRS_F;
    public static final int[] ATTRS_LC_C0;
    public static final int[] ATTRS_LC_L0;
    public static final int[] ATTRS_LC_M0;
    public static final int[] ATTRS_LC_Q0;
    public static final int[] ATTRS_O0;
    public static final int[] ATTRS_P0;
    public static final int[] ATTRS_Q0;
    public static final int[] ATTRS_S0;
    public static final int[] ATTRS_T0;
    public static final int[] ATTRS_I1;
    public static final int[] ATTRS_J1;
    public static final int[] ATTRS_K1;
    public static final int[] ATTRS_N1;
    public static final int[] ATTRS_R1;
    public static final int[] ATTRS_S1;
    public static final int[] ATTRS_T1;
    public static final int[] ATTRS_U1;
    public static final int[] ATTRS_V1;
    public static final int[] ATTRS_W1;
    public static final int[] ATTRS_X1;
    public static final int[] ATTRS_Y1;
    public static final int[] ATTRS_Z1;
    public static final int[] ATTRS_LC_A2;
    public static final int[] ATTRS_LC_B2;
    public static final int[] ATTRS_LC_C2;
    public static final int[] ATTRS_LC_D2;
    public static final int[] ATTRS_LC_E2;
    public static final int[] ATTRS_LC_F2;
    public static final int[] ATTRS_LC_I2;
    public static final int[] ATTRS_LC_J2;
    public static final int[] ATTRS_LC_L2;
    public static final int[] ATTRS_LC_M2;
    public static final int[] ATTRS_LC_N2;
    public static final int[] ATTRS_LC_O2;
    public static final int[] ATTRS_LC_S2;
    public static final int[] ATTRS_LC_T2;
    public static final int[] ATTRS_LC_U2;
    public static final int[] ATTRS_LC_V2;
    public static final int[] ATTRS_LC_W2;
    public static final int[] ATTRS_LC_X2;
    public static final int[] ATTRS_LC_Y2;
    public static final int[] ATTRS_LC_Z2;
    public static final int[] ATTRS_A2;
    public static final int[] ATTRS_B2;
    public static final int[] ATTRS_C2;
    public static final int[] ATTRS_D2;
    public static final int[] ATTRS_E2;
    public static final int[] ATTRS_F2;
    public static final int[] ATTRS_G2;
    public static final int[] ATTRS_J2;
    public static final int[] ATTRS_K2;
    public static final int[] ATTRS_L2;
    public static final int[] ATTRS_M2;
    public static final int[] ATTRS_T2;
    public static final int[] ATTRS_LC_O3;
    public static final int[] ATTRS_LC_T3;
    public static final int[] ATTRS_C3;
    public static final int[] ATTRS_N3;
    public static final int[] ATTRS_Y3;
    public static final int[] ATTRS_LC_J4;
    public static final int[] ATTRS_LC_K4;
    public static final int[] ATTRS_LC_L4;
    public static final int[] ATTRS_LC_O4;
    public static final int[] ATTRS_LC_R4;
    public static final int[] ATTRS_LC_S4;
    public static final int[] ATTRS_LC_W4;
    public static final int[] ATTRS_A4;
    public static final int[] ATTRS_B4;
    public static final int[] ATTRS_H4;
    public static final int[] ATTRS_I4;
    public static final int[] ATTRS_J4;
    public static final int[] ATTRS_K4;
    public static final int[] ATTRS_L4;
    public static final int[] ATTRS_M4;
    public static final int[] ATTRS_N4;
    public static final int[] ATTRS_O4;
    public static final int[] ATTRS_P4;
    public static final int[] ATTRS_Q4;
    public static final int[] ATTRS_W4;
    public static final int[] ATTRS_LC_L5;
    public static final int[] ATTRS_LC_M5;
    public static final int[] ATTRS_LC_N5;
    public static final int[] ATTRS_LC_O5;
    public static final int[] ATTRS_LC_P5;
    public static final int[] ATTRS_LC_Q5;
    public static final int[] ATTRS_LC_R5;
    public static final int[] ATTRS_LC_S5;
    public static final int[] ATTRS_LC_U5;
    public static final int[] ATTRS_LC_V5;
    public static final int[] ATTRS_LC_W5;
    public static final int[] ATTRS_LC_X5;
    public static final int[] ATTRS_LC_Y5;
    public static final int[] ATTRS_A5;
    public static final int[] ATTRS_B5;
    public static final int[] ATTRS_C5;
    public static final int[] ATTRS_N5;
    public static final int[] ATTRS_O5;
    public static final int[] ATTRS_U5;
    public static final int[] ATTRS_V5;
    public static final int[] ATTRS_W5;
    public static final int[] ATTRS_LC_H6;
    public static final int[] ATTRS_LC_I6;
    public static final int[] ATTRS_LC_J6;
    public static final int[] ATTRS_LC_K6;
    public static final int[] ATTRS_LC_L6;
    public static final int[] ATTRS_LC_M6;
    public static final int[] ATTRS_LC_N6;
    public static final int[] ATTRS_LC_O6;
    public static final int[] ATTRS_LC_P6;
    public static final int[] ATTRS_R6;
    public static final int[] ATTRS_LC_F7;
    public static final int[] ATTRS_LC_H7;
    public static final int[] ATTRS_A8;
    public static final int[] ATTRS_E8;
    public static final int[] ATTRS_F8;
    public static final int[] ATTRS_G8;
    public static final int[] ATTRS_H8;
    public static final int[] ATTRS_I8;
    public static final int[] ATTRS_J8;
    public static final int[] ATTRS_K8;
    public static final int[] ATTRS_L8;
    public static final int[] ATTRS_M8;
    /**
     * Each ATTR_ field is a static final int with a literal value, so it is a compile-time
     * constant. The compiler copies the value into every class that reads it; for example, a
     * reader of ATTR_A0 holds 9 directly. Changing a value here therefore has no effect on readers
     * until they are recompiled. Reading one of these constants also does not trigger the static
     * block, while the first read of any ATTRS_ array does.
     */
    public static final int ATTR_A0 = 9;
    /**
     * In this stretch, ATTR_A1 through ATTR_E1 count 33 to 37, and ATTR_F1 jumps to 39, so no name
     * in that run holds 38. Other names ending in 1 start again lower: ATTR_L1 and ATTR_O1 are 0,
     * and ATTR_M1 and ATTR_P1 are 1.
     */
    public static final int ATTR_A1 = 33;
    public static final int ATTR_A3 = 8;
    public static final int ATTR_A6 = 10;
    public static final int ATTR_A7 = 18;
    public static final int ATTR_B0 = 10;
    public static final int ATTR_B1 = 34;
    /**
     * Shares the value 9 with ATTR_A0, ATTR_M3, ATTR_M5 and ATTR_P, so comparing a number against
     * these constants cannot tell which of those names it came from.
     */
    public static final int ATTR_B3 = 9;
    public static final int ATTR_B6 = 11;
    public static final int ATTR_B7 = 19;
    /**
     * Zero is the most repeated value here; ATTR_C4, ATTR_D3, ATTR_G, ATTR_H2 and many ATTR_LC_
     * names hold it too. This makes 0 ambiguous as a key if these constants are ever used in a
     * switch, where two case labels with the same value do not compile.
     */
    public static final int ATTR_B8 = 0;
    public static final int ATTR_C0 = 11;
    public static final int ATTR_C1 = 35;
    public static final int ATTR_C4 = 0;
    public static final int ATTR_C6 = 12;
    public static final int ATTR_C7 = 20;
    public static final int ATTR_C8 = 1;
    public static final int ATTR_D0 = 12;
    public static final int ATTR_D1 = 36;
    public static final int ATTR_D3 = 0;
    public static final int ATTR_D4 = 1;
    public static final int ATTR_D5 = 0;
    public static final int ATTR_D6 = 13;
    public static final int ATTR_D7 = 21;
    public static final int ATTR_D8 = 2;
    public static final int ATTR_E0 = 13;
    public static final int ATTR_E1 = 37;
    public static final int ATTR_E3 = 1;
    public static final int ATTR_E4 = 2;
    public static final int ATTR_E5 = 1;
    public static final int ATTR_E6 = 14;
    public static final int ATTR_E7 = 22;
    public static final int ATTR_F0 = 14;
    public static final int ATTR_F1 = 39;
    public static final int ATTR_F3 = 2;
    public static final int ATTR_F4 = 3;
    public static final int ATTR_F5 = 2;
    public static final int ATTR_F6 = 15;
    public static final int ATTR_F7 = 23;
    /**
     * ATTR_G through ATTR_Z, the single-letter names, run without a gap from 0 to 19. Each letter
     * is one above the one before it, so ATTR_Z = 19 is 19 letters after ATTR_G = 0. Inserting a
     * name into this run means shifting the values of every name after it.
     */
    public static final int ATTR_G = 0;
    public static final int ATTR_G0 = 15;
    public static final int ATTR_G1 = 40;
    public static final int ATTR_G3 = 3;
    public static final int ATTR_G4 = 4;
    public static final int ATTR_G5 = 3;
    public static final int ATTR_G6 = 16;
    public static final int ATTR_G7 = 24;
    public static final int ATTR_H = 1;
    public static final int ATTR_H0 = 16;
    public static final int ATTR_H1 = 41;
    public static final int ATTR_H2 = 0;
    public static final int ATTR_H3 = 4;
    public static final int ATTR_H5 = 4;
    public static final int ATTR_H6 = 17;
    public static final int ATTR_H7 = 25;
    public static final int ATTR_I = 2;
    public static final int ATTR_I0 = 17;
    public static final int ATTR_I2 = 1;
    public static final int ATTR_I3 = 5;
    public static final int ATTR_I5 = 5;
    public static final int ATTR_I6 = 18;
    public static final int ATTR_I7 = 26;
    public static final int ATTR_J = 3;
    public static final int ATTR_J0 = 18;
    public static final int ATTR_J3 = 6;
    public static final int ATTR_J5 = 6;
    public static final int ATTR_J6 = 19;
    public static final int ATTR_J7 = 27;
    public static final int ATTR_K = 4;
    public static final int ATTR_K0 = 19;
    public static final int ATTR_K3 = 7;
    public static final int ATTR_K5 = 7;
    public static final int ATTR_K6 = 20;
    public static final int ATTR_K7 = 28;
    public static final int ATTR_L = 5;
    public static final int ATTR_L0 = 20;
    public static final int ATTR_L1 = 0;
    public static final int ATTR_L3 = 8;
    public static final int ATTR_L5 = 8;
    public static final int ATTR_L6 = 21;
    public static final int ATTR_L7 = 29;
    public static final int ATTR_M = 6;
    public static final int ATTR_M0 = 21;
    public static final int ATTR_M1 = 1;
    public static final int ATTR_M3 = 9;
    public static final int ATTR_M5 = 9;
    public static final int ATTR_M6 = 22;
    public static final int ATTR_M7 = 30;
    public static final int ATTR_N = 7;
    /**
     * The run from ATTR_A0 = 9 to ATTR_M0 = 21 rises by one each time, but ATTR_N0 is 23, so no
     * name in the run holds 22. Later names ending in 0 restart low: ATTR_U0 is 0, ATTR_V0 is 1,
     * and both ATTR_R0 and ATTR_W0 are 3.
     */
    public static final int ATTR_N0 = 23;
    public static final int ATTR_N2 = 0;
    public static final int ATTR_N6 = 23;
    public static final int ATTR_N7 = 31;
    public static final int ATTR_O = 8;
    public static final int ATTR_O1 = 0;
    public static final int ATTR_O2 = 1;
    public static final int ATTR_O3 = 0;
    public static final int ATTR_O6 = 24;
    public static final int ATTR_O7 = 32;
    public static final int ATTR_P = 9;
    public static final int ATTR_P1 = 1;
    public static final int ATTR_P2 = 2;
    public static final int ATTR_P3 = 1;
    public static final int ATTR_P5 = 2;
    public static final int ATTR_P6 = 25;
    public static final int ATTR_P7 = 33;
    public static final int ATTR_Q = 10;
    public static final int ATTR_Q1 = 2;
    public static final int ATTR_Q2 = 3;
    public static final int ATTR_Q3 = 2;
    public static final int ATTR_Q5 = 3;
    public static final int ATTR_Q6 = 26;
    public static final int ATTR_Q7 = 34;
    public static final int ATTR_R = 11;
    public static final int ATTR_R0 = 3;
    public static final int ATTR_R2 = 4;
    public static final int ATTR_R3 = 3;
    public static final int ATTR_R4 = 0;
    public static final int ATTR_R5 = 4;
    public static final int ATTR_R7 = 35;
    public static final int ATTR_S = 12;
    public static final int ATTR_S2 = 5;
    public static final int ATTR_S3 = 4;
    public static final int ATTR_S4 = 1;
    public static final int ATTR_S5 = 5;
    public static final int ATTR_S6 = 0;
    public static final int ATTR_S7 = 36;
    public static final int ATTR_T = 13;
    public static final int ATTR_T3 = 5;
    public static final int ATTR_T4 = 2;
    public static final int ATTR_T5 = 6;
    public static final int ATTR_T6 = 1;
    public static final int ATTR_T7 = 37;
    public static final int ATTR_U = 14;
    public static final int ATTR_U0 = 0;
    public static final int ATTR_U2 = 0;
    public static final int ATTR_U3 = 6;
    public static final int ATTR_U4 = 3;
    public static final int ATTR_U6 = 2;
    public static final int ATTR_U7 = 38;
    public static final int ATTR_V = 15;
    public static final int ATTR_V0 = 1;
    public static final int ATTR_V2 = 1;
    public static final int ATTR_V3 = 7;
    public static final int ATTR_V4 = 4;
    public static final int ATTR_V6 = 3;
    public static final int ATTR_V7 = 39;
    public static final int ATTR_W = 16;
    public static final int ATTR_W0 = 3;
    public static final int ATTR_W2 = 2;
    /**
     * ATTR_W3 and ATTR_X3 hold 11 and 12, after ATTR_V3 at 7. Values 8, 9 and 10 in the 3 suffix
     * belong to ATTR_A3, ATTR_B3 and ATTR_L3/ATTR_M3, which are declared elsewhere in this list.
     */
    public static final int ATTR_W3 = 11;
    public static final int ATTR_W6 = 4;
    public static final int ATTR_W7 = 40;
    public static final int ATTR_X = 17;
    public static final int ATTR_X0 = 4;
    public static final int ATTR_X2 = 3;
    public static final int ATTR_X3 = 12;
    public static final int ATTR_X4 = 0;
    public static final int ATTR_X5 = 0;
    public static final int ATTR_X6 = 5;
    public static final int ATTR_X7 = 41;
    public static final int ATTR_Y = 18;
    public static final int ATTR_Y0 = 5;
    public static final int ATTR_Y2 = 4;
    public static final int ATTR_Y4 = 1;
    public static final int ATTR_Y5 = 1;
    public static final int ATTR_Y6 = 6;
    public static final int ATTR_Y7 = 42;
    public static final int ATTR_Z = 19;
    public static final int ATTR_Z0 = 6;
    public static final int ATTR_Z2 = 5;
    public static final int ATTR_Z3 = 0;
    public static final int ATTR_Z4 = 2;
    public static final int ATTR_Z5 = 2;
    public static final int ATTR_Z6 = 7;
    public static final int ATTR_Z7 = 43;
    public static final int ATTR_LC_A0 = 20;
    public static final int ATTR_LC_A1 = 7;
    public static final int ATTR_LC_A3 = 6;
    public static final int ATTR_LC_A4 = 1;
    public static final int ATTR_LC_A5 = 3;
    public static final int ATTR_LC_A6 = 3;
    public static final int ATTR_LC_A7 = 8;
    /**
     * ATTR_LC_A8 through ATTR_LC_P8 count from 44 to 59. ATTR_LC_Q8 then jumps to 62, and the run
     * continues up to ATTR_LC_Z8 = 71, the largest constant in the class. No name holds 60 or 61.
     */
    public static final int ATTR_LC_A8 = 44;
    public static final int ATTR_LC_B0 = 21;
    public static final int ATTR_LC_B1 = 8;
    public static final int ATTR_LC_B3 = 7;
    public static final int ATTR_LC_B4 = 2;
    public static final int ATTR_LC_B5 = 4;
    public static final int ATTR_LC_B6 = 4;
    public static final int ATTR_LC_B7 = 9;
    public static final int ATTR_LC_B8 = 45;
    public static final int ATTR_LC_C1 = 9;
    public static final int ATTR_LC_C3 = 8;
    public static final int ATTR_LC_C4 = 3;
    public static final int ATTR_LC_C5 = 5;
    public static final int ATTR_LC_C6 = 5;
    public static final int ATTR_LC_C7 = 10;
    public static final int ATTR_LC_C8 = 46;
    public static final int ATTR_LC_D0 = 1;
    public static final int ATTR_LC_D1 = 10;
    public static final int ATTR_LC_D3 = 9;
    public static final int ATTR_LC_D4 = 4;
    public static final int ATTR_LC_D5 = 6;
    public static final int ATTR_LC_D6 = 6;
    public static final int ATTR_LC_D7 = 12;
    public static final int ATTR_LC_D8 = 47;
    public static final int ATTR_LC_E0 = 2;
    public static final int ATTR_LC_E1 = 11;
    public static final int ATTR_LC_E3 = 10;
    public static final int ATTR_LC_E4 = 6;
    public static final int ATTR_LC_E5 = 7;
    public static final int ATTR_LC_E6 = 7;
    public static final int ATTR_LC_E7 = 14;
    public static final int ATTR_LC_E8 = 48;
    public static final int ATTR_LC_F0 = 3;
    public static final int ATTR_LC_F1 = 12;
    public static final int ATTR_LC_F3 = 11;
    public static final int ATTR_LC_F4 = 7;
    public static final int ATTR_LC_F5 = 8;
    public static final int ATTR_LC_F6 = 8;
    public static final int ATTR_LC_F8 = 49;
    public static final int ATTR_LC_G0 = 4;
    public static final int ATTR_LC_G1 = 13;
    public static final int ATTR_LC_G2 = 0;
    public static final int ATTR_LC_G3 = 12;
    public static final int ATTR_LC_G4 = 8;
    public static final int ATTR_LC_G5 = 9;
    public static final int ATTR_LC_G6 = 9;
    /**
     * ATTR_LC_G7 and ATTR_LC_I7 are both 0, while ATTR_LC_J7 through ATTR_LC_Z7 climb from 1 to
     * 17. Within one suffix, the value does not follow the letter.
     */
    public static final int ATTR_LC_G7 = 0;
    public static final int ATTR_LC_G8 = 50;
    public static final int ATTR_LC_H0 = 5;
    public static final int ATTR_LC_H1 = 14;
    public static final int ATTR_LC_H2 = 1;
    public static final int ATTR_LC_H3 = 13;
    public static final int ATTR_LC_H4 = 9;
    public static final int ATTR_LC_H5 = 10;
    public static final int ATTR_LC_H8 = 51;
    public static final int ATTR_LC_I0 = 6;
    public static final int ATTR_LC_I1 = 15;
    public static final int ATTR_LC_I3 = 14;
    public static final int ATTR_LC_I4 = 10;
    public static final int ATTR_LC_I5 = 11;
    public static final int ATTR_LC_I7 = 0;
    public static final int ATTR_LC_I8 = 52;
    public static final int ATTR_LC_J0 = 7;
    public static final int ATTR_LC_J1 = 16;
    public static final int ATTR_LC_J3 = 15;
    public static final int ATTR_LC_J5 = 12;
    public static final int ATTR_LC_J7 = 1;
    public static final int ATTR_LC_J8 = 53;
    public static final int ATTR_LC_K0 = 8;
    public static final int ATTR_LC_K1 = 17;
    public static final int ATTR_LC_K2 = 0;
    public static final int ATTR_LC_K3 = 16;
    public static final int ATTR_LC_K5 = 13;
    public static final int ATTR_LC_K7 = 2;
    public static final int ATTR_LC_K8 = 54;
    /**
     * ATTR_LC_L through ATTR_LC_T count 0 to 8, then ATTR_LC_W restarts at 0 and ATTR_LC_Y reaches
     * 2. Unlike the upper-case single letters, this group has two runs that overlap in value.
     */
    public static final int ATTR_LC_L = 0;
    public static final int ATTR_LC_L1 = 18;
    public static final int ATTR_LC_L3 = 19;
    public static final int ATTR_LC_L7 = 3;
    public static final int ATTR_LC_L8 = 55;
    public static final int ATTR_LC_M = 1;
    public static final int ATTR_LC_M1 = 19;
    public static final int ATTR_LC_M3 = 20;
    public static final int ATTR_LC_M4 = 0;
    public static final int ATTR_LC_M7 = 4;
    public static final int ATTR_LC_M8 = 56;
    public static final int ATTR_LC_N = 2;
    public static final int ATTR_LC_N0 = 0;
    public static final int ATTR_LC_N1 = 20;
    public static final int ATTR_LC_N3 = 21;
    public static final int ATTR_LC_N4 = 1;
    public static final int ATTR_LC_N7 = 5;
    public static final int ATTR_LC_N8 = 57;
    public static final int ATTR_LC_O = 3;
    public static final int ATTR_LC_O0 = 1;
    public static final int ATTR_LC_O1 = 21;
    public static final int ATTR_LC_O7 = 6;
    public static final int ATTR_LC_O8 = 58;
    public static final int ATTR_LC_P = 4;
    public static final int ATTR_LC_P0 = 2;
    public static final int ATTR_LC_P1 = 22;
    public static final int ATTR_LC_P2 = 0;
    public static final int ATTR_LC_P3 = 0;
    public static final int ATTR_LC_P4 = 0;
    public static final int ATTR_LC_P7 = 7;
    public static final int ATTR_LC_P8 = 59;
    public static final int ATTR_LC_Q = 5;
    public static final int ATTR_LC_Q1 = 23;
    public static final int ATTR_LC_Q2 = 1;
    public static final int ATTR_LC_Q3 = 1;
    public static final int ATTR_LC_Q4 = 1;
    public static final int ATTR_LC_Q6 = 0;
    public static final int ATTR_LC_Q7 = 8;
    /**
     * This is the value after the gap: ATTR_LC_P8 is 59 and this one is 62. Each later name in the
     * run is one higher, ending at 71.
     */
    public static final int ATTR_LC_Q8 = 62;
    public static final int ATTR_LC_R = 6;
    public static final int ATTR_LC_R0 = 0;
    public static final int ATTR_LC_R1 = 24;
    public static final int ATTR_LC_R2 = 2;
    public static final int ATTR_LC_R3 = 2;
    public static final int ATTR_LC_R6 = 1;
    public static final int ATTR_LC_R7 = 9;
    public static final int ATTR_LC_R8 = 63;
    public static final int ATTR_LC_S = 7;
    public static final int ATTR_LC_S0 = 1;
    public static final int ATTR_LC_S1 = 25;
    public static final int ATTR_LC_S3 = 3;
    public static final int ATTR_LC_S6 = 2;
    public static final int ATTR_LC_S7 = 10;
    public static final int ATTR_LC_S8 = 64;
    public static final int ATTR_LC_T = 8;
    public static final int ATTR_LC_T0 = 2;
    public static final int ATTR_LC_T1 = 26;
    public static final int ATTR_LC_T4 = 0;
    public static final int ATTR_LC_T5 = 0;
    public static final int ATTR_LC_T6 = 3;
    public static final int ATTR_LC_T7 = 11;
    public static final int ATTR_LC_T8 = 65;
    public static final int ATTR_LC_U0 = 3;
    public static final int ATTR_LC_U1 = 27;
    public static final int ATTR_LC_U3 = 1;
    public static final int ATTR_LC_U4 = 1;
    public static final int ATTR_LC_U6 = 4;
    public static final int ATTR_LC_U7 = 12;
    public static final int ATTR_LC_U8 = 66;
    public static final int ATTR_LC_V0 = 4;
    public static final int ATTR_LC_V1 = 28;
    public static final int ATTR_LC_V3 = 2;
    public static final int ATTR_LC_V4 = 2;
    public static final int ATTR_LC_V6 = 5;
    public static final int ATTR_LC_V7 = 13;
    public static final int ATTR_LC_V8 = 67;
    public static final int ATTR_LC_W = 0;
    public static final int ATTR_LC_W0 = 5;
    public static final int ATTR_LC_W1 = 29;
    public static final int ATTR_LC_W3 = 3;
    public static final int ATTR_LC_W6 = 6;
    public static final int ATTR_LC_W7 = 14;
    public static final int ATTR_LC_W8 = 68;
    public static final int ATTR_LC_X = 1;
    public static final int ATTR_LC_X0 = 6;
    public static final int ATTR_LC_X1 = 30;
    public static final int ATTR_LC_X3 = 4;
    public static final int ATTR_LC_X4 = 0;
    public static final int ATTR_LC_X6 = 7;
    public static final int ATTR_LC_X7 = 15;
    public static final int ATTR_LC_X8 = 69;
    public static final int ATTR_LC_Y = 2;
    public static final int ATTR_LC_Y0 = 7;
    public static final int ATTR_LC_Y1 = 31;
    public static final int ATTR_LC_Y3 = 6;
    public static final int ATTR_LC_Y4 = 1;
    public static final int ATTR_LC_Y6 = 8;
    public static final int ATTR_LC_Y7 = 16;
    public static final int ATTR_LC_Y8 = 70;
    public static final int ATTR_LC_Z0 = 8;
    public static final int ATTR_LC_Z1 = 32;
    public static final int ATTR_LC_Z3 = 7;
    public static final int ATTR_LC_Z4 = 2;
    public static final int ATTR_LC_Z5 = 0;
    public static final int ATTR_LC_Z6 = 9;
    public static final int ATTR_LC_Z7 = 17;
    public static final int ATTR_LC_Z8 = 71;

    static {
        // Holds 29 values, all above two billion. Index 0 is 2130968661 and index 28 is
        // 2130970034. Five of these values also make up most of ATTRS_LC_E.
        ATTRS_LC_A = new int[]{2130968661, 2130968669, 2130968670, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968978, 2130969009, 2130969010, 2130969046, 2130969189, 2130969197, 2130969205, 2130969206, 2130969211, 2130969238, 2130969262, 2130969405, 2130969565, 2130969639, 2130969664, 2130969665, 2130969863, 2130969867, 2130970020, 2130970034};
        // A single value, 16842931. The same value opens ATTRS_LC_A2, ATTRS_F2 and ATTRS_LC_M5, so
        // finding this number does not identify which array it came from.
        ATTRS_LC_B = new int[]{16842931};
        ATTRS_LC_C = new int[]{16843071};
        // Each new int[0] makes its own object, so this array and ATTRS_LC_Z are equal in contents
        // but not the same reference. A test with == between them is false, while Arrays.equals
        // returns true.
        ATTRS_LC_D = new int[0];
        // Six values; 2130968843 is the only one not also found in ATTRS_LC_A. The rest
        // (2130968661, 2130968669, 2130969189, 2130969867, 2130970034) keep the same ascending
        // order they have there.
        ATTRS_LC_E = new int[]{2130968661, 2130968669, 2130968843, 2130969189, 2130969867, 2130970034};
        ATTRS_LC_F = new int[]{2130969081, 2130969244};
        ATTRS_LC_G = new int[]{16842994, 2130968745, 2130968748, 2130969392, 2130969393, 2130969558, 2130969778, 2130969798};
        // Same six values, in the same order, as ATTRS_LC_J6, but built as a separate array.
        // Writing to an element of one does not change the other, and == between them is false.
        ATTRS_LC_H = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 is the larger of two values here. It is also the only value in ATTRS_LC_K6 and
        // the first value of ATTRS_LC_J.
        ATTRS_LC_I = new int[]{16842960, 16843161};
        ATTRS_LC_J = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_LC_K = new int[]{16842964, 16843919, 16844096, 2130969046, 2130969082, 2130969380, 2130969381, 2130969382, 2130969853};
        ATTRS_LC_U = new int[]{2130969843, 2130969844, 2130969848, 2130969849};
        ATTRS_LC_V = new int[]{2130969370, 2130969371, 2130969372};
        ATTRS_LC_Z = new int[0];
        ATTRS_A = new int[]{16843033, 2130969830, 2130970017, 2130970018};
        ATTRS_B = new int[]{16843074, 2130970007, 2130970008, 2130970009};
        ATTRS_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 values: one below 17 million, then 21 above two billion. The last four, 2130969153,
        // 2130969162, 2130969924 and 2130969980, are also the last four of ATTRS_R6.
        ATTRS_D = new int[]{16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969050, 2130969117, 2130969153, 2130969162, 2130969291, 2130969384, 2130969924, 2130969980};
        // The longest run of upper values in the class. Only indices 0 and 1 hold lower values,
        // 16842839 and 16842926, so the first upper value, 2130968579, sits at index 2, and the
        // array ends with 2130970121.
        ATTRS_E = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968652, 2130968716, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968750, 2130968751, 2130968789, 2130968800, 2130968856, 2130968857, 2130968858, 2130968860, 2130968861, 2130968862, 2130968863, 2130968888, 2130968890, 2130968912, 2130968947, 2130969000, 2130969005, 2130969006, 2130969012, 2130969018, 2130969037, 2130969038, 2130969042, 2130969043, 2130969045, 2130969205, 2130969229, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969602, 2130969603, 2130969604, 2130969638, 2130969640, 2130969676, 2130969678, 2130969679, 2130969680, 2130969720, 2130969727, 2130969729, 2130969730, 2130969817, 2130969818, 2130969884, 2130969947, 2130969949, 2130969950, 2130969951, 2130969953, 2130969954, 2130969955, 2130969956, 2130969967, 2130969969, 2130970038, 2130970040, 2130970042, 2130970043, 2130970096, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121};
        ATTRS_F = new int[]{2130968662, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969208, 2130969209, 2130969484, 2130969574, 2130969576, 2130970094, 2130970095};
        ATTRS_LC_C0 = new int[]{16843065, 2130969194, 2130969239, 2130969501, 2130969770, 2130969772, 2130970053, 2130970056, 2130970061};
        ATTRS_LC_L0 = new int[]{2130968621, 2130968671, 2130969046, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969198, 2130969493, 2130969564, 2130969595, 2130969597, 2130969598, 2130969690};
        ATTRS_LC_M0 = new int[]{16843072, 2130968918, 2130969256};
        // Opens with three lower values, so its first upper value, 2130968671, is at index 3. Near
        // the end it contains the pair 2130969736 and 2130969744, which is the whole of
        // ATTRS_LC_O4.
        ATTRS_LC_Q0 = new int[]{16843039, 16843040, 16843840, 2130968671, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968707, 2130968708, 2130968709, 2130968710, 2130969182, 2130969431, 2130969432, 2130969433, 2130969595, 2130969597, 2130969598, 2130969601, 2130969736, 2130969744, 2130969769};
        ATTRS_O0 = new int[]{2130968630};
        ATTRS_P0 = new int[]{2130969675, 2130969767};
        // Begins with 16843071 and 16843072: the first is the only value of ATTRS_LC_C, and the
        // second opens ATTRS_LC_M0.
        ATTRS_Q0 = new int[]{16843071, 16843072, 2130968763, 2130968764, 2130968765, 2130968767, 2130968768, 2130968769, 2130968934, 2130968935, 2130968937, 2130968938, 2130968940};
        ATTRS_S0 = new int[]{16843016, 2130968786, 2130968787, 2130968788};
        // Seven lower values come first, from 16842804 to 16843237, so index 7 holds 2130968792,
        // the first upper value.
        ATTRS_T0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968792, 2130968793, 2130968797, 2130968798, 2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968816, 2130968817, 2130968818, 2130968820, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130969065, 2130969195, 2130969214, 2130969220, 2130969700, 2130969736, 2130969744, 2130969774, 2130969970, 2130969985};
        ATTRS_I1 = new int[]{2130968791, 2130968812, 2130968813, 2130968814, 2130969732, 2130969799, 2130969801};
        ATTRS_J1 = new int[]{2130969240, 2130969242, 2130969243};
        ATTRS_K1 = new int[]{2130968832, 2130968835};
        ATTRS_N1 = new int[]{2130968833, 2130969463, 2130969733};
        // 24 values, all above two billion, from 2130968847 at index 0 to 2130970037 at index 23.
        ATTRS_R1 = new int[]{2130968847, 2130968848, 2130968849, 2130968941, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969099, 2130969166, 2130969487, 2130969709, 2130969711, 2130969854, 2130970020, 2130970022, 2130970023, 2130970030, 2130970033, 2130970037};
        ATTRS_S1 = new int[]{2130969306, 2130969307};
        ATTRS_T1 = new int[]{16843173, 16843551, 16844359, 2130968631, 2130969286};
        ATTRS_U1 = new int[]{16843015, 2130968742, 2130968752, 2130968753};
        // The first 27 values, indices 0 to 26, are lower ones ending at 16843840. Index 27 holds
        // 2130968636, and the array ends with 2130970101.
        ATTRS_V1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968696, 2130968697, 2130968698, 2130968783, 2130968923, 2130968924, 2130969024, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969185, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969379, 2130969552, 2130969553, 2130969610, 2130969619, 2130969631, 2130969670, 2130969671, 2130969672, 2130970064, 2130970066, 2130970068, 2130970101};
        // Shares its opening 16842948 and long stretches with ATTRS_V1, but adds lower values such
        // as 16842965 through 16842969. It ends at 2130969379, well short of the tail of ATTRS_V1.
        ATTRS_W1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968696, 2130968697, 2130968698, 2130968783, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968920, 2130968923, 2130968924, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969185, 2130969299, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969367, 2130969379};
        ATTRS_X1 = new int[]{2130968926, 2130969624};
        // Close to ATTRS_V1 but not equal. It adds 16843189, 16843190, 2130968919 and 2130968998,
        // leaves out values such as 2130969326 and 2130969349, and ends with 2130970068 where
        // ATTRS_V1 ends with 2130970101.
        ATTRS_Y1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968696, 2130968697, 2130968698, 2130968783, 2130968919, 2130968923, 2130968924, 2130968998, 2130969024, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969185, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969379, 2130969552, 2130969553, 2130969610, 2130969619, 2130969631, 2130969672, 2130970066, 2130970068};
        ATTRS_Z1 = new int[]{2130969285, 2130969852};
        ATTRS_LC_A2 = new int[]{16842931, 2130969303, 2130969304, 2130969305, 2130969354, 2130969364, 2130969365};
        ATTRS_LC_B2 = new int[]{2130968650, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968979, 2130968980, 2130968981, 2130969497};
        ATTRS_LC_C2 = new int[]{2130968647, 2130968648, 2130968693, 2130968855, 2130969029, 2130969180, 2130969816, 2130969992};
        ATTRS_LC_D2 = new int[]{2130969046};
        ATTRS_LC_E2 = new int[]{2130968846, 2130969046, 2130969092, 2130969093, 2130969195, 2130969774, 2130969788};
        ATTRS_LC_F2 = new int[]{2130968699, 2130968700};
        ATTRS_LC_I2 = new int[]{16842766, 2130968671, 2130968672, 2130968715, 2130969046, 2130969065, 2130969107, 2130969108, 2130969195, 2130969210, 2130969486, 2130969660, 2130969700, 2130969736, 2130969744, 2130969774, 2130970086};
        ATTRS_LC_J2 = new int[]{2130968699};
        ATTRS_LC_L2 = new int[]{2130969273, 2130969385};
        ATTRS_LC_M2 = new int[]{2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160};
        ATTRS_LC_N2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969152, 2130969161, 2130969162, 2130969163, 2130970073};
        ATTRS_LC_O2 = new int[]{16843017, 16843264, 2130969168};
        ATTRS_LC_S2 = new int[]{16842755, 16842960, 16842961};
        ATTRS_LC_T2 = new int[]{16842755, 16842961};
        ATTRS_LC_U2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        ATTRS_LC_V2 = new int[]{16843173, 16844052};
        ATTRS_LC_W2 = new int[]{2130968633, 2130968712, 2130968735, 2130968946, 2130968968, 2130969230, 2130969231, 2130969232, 2130969233, 2130969593, 2130969702, 2130969703, 2130969705, 2130970104};
        ATTRS_LC_X2 = new int[]{2130969431, 2130969432, 2130969433, 2130969595, 2130969597, 2130969598, 2130969601};
        ATTRS_LC_Y2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968971, 2130969170, 2130969552, 2130969554, 2130970064, 2130970066, 2130970068};
        // 21 values. The first 16 match ATTRS_B2 exactly; the last five here are 2130970106 to
        // 2130970110, while ATTRS_B2 ends with 2130970105 to 2130970109.
        ATTRS_LC_Z2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968971, 2130969170, 2130969552, 2130969554, 2130970066, 2130970068, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110};
        ATTRS_A2 = new int[]{2130968971, 2130969024, 2130969170, 2130969283, 2130969554, 2130969610, 2130969613, 2130969614, 2130969615, 2130969616, 2130969802, 2130970066};
        // Same length, 21, and same first 16 values as ATTRS_LC_Z2. It differs only in its tail,
        // which is shifted one lower.
        ATTRS_B2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968971, 2130969170, 2130969552, 2130969554, 2130970066, 2130970068, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109};
        ATTRS_C2 = new int[]{2130969170, 2130969554, 2130969555, 2130969556, 2130969577, 2130969579, 2130969580, 2130970070, 2130970071, 2130970072, 2130970098, 2130970099, 2130970100};
        // Runs 2130969308 to 2130969341 and resumes at 2130969343, so 2130969342 is absent here
        // even though it appears in ATTRS_V1. After 2130969379 it ends with four values of its
        // own: 2130969485, 2130969489, 2130969500 and 2130969504.
        ATTRS_D2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968696, 2130968697, 2130968698, 2130968783, 2130968923, 2130968924, 2130969185, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969379, 2130969485, 2130969489, 2130969500, 2130969504};
        ATTRS_E2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969010, 2130969015, 2130969491, 2130969773};
        ATTRS_F2 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_G2 = new int[]{2130969237, 2130969241};
        ATTRS_J2 = new int[]{16843436, 16843437};
        ATTRS_K2 = new int[]{2130968663, 2130968664, 2130968665, 2130968666};
        ATTRS_L2 = new int[]{2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440};
        ATTRS_M2 = new int[]{16843296, 16843916, 2130969794, 2130969795, 2130969796, 2130969797};
        ATTRS_T2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130968956, 2130969046, 2130969211, 2130969215, 2130969216, 2130969217, 2130969221, 2130969222, 2130969700, 2130969736, 2130969744, 2130969855, 2130969856, 2130970036};
        ATTRS_LC_O3 = new int[]{16842766, 2130968790, 2130969732, 2130969801};
        // Its last value, 2130970129, is the largest in the class. That leaves 16,513,518 below
        // Integer.MAX_VALUE (2147483647); a literal above that limit would not compile as an int.
        ATTRS_LC_T3 = new int[]{16843277, 2130968984, 2130968985, 2130968986, 2130968987, 2130969571, 2130969677, 2130970127, 2130970128, 2130970129};
        ATTRS_C3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969254, 2130969266, 2130969267, 2130969274, 2130969275, 2130969279};
        ATTRS_N3 = new int[]{16843237, 2130968766, 2130968792, 2130968794, 2130968795, 2130968796, 2130968797, 2130969700, 2130969736, 2130969744, 2130969845, 2130969855, 2130969856};
        ATTRS_Y3 = new int[]{16843015, 2130968742, 2130968744, 2130968746, 2130968747, 2130968752, 2130968781, 2130968799, 2130969069, 2130969076, 2130970088};
        ATTRS_LC_J4 = new int[]{2130969846, 2130969847};
        ATTRS_LC_K4 = new int[]{2130969011, 2130969013, 2130969014, 2130969017, 2130969292};
        ATTRS_LC_L4 = new int[]{2130968752, 2130970088};
        // This two-value pair, 2130969736 and 2130969744, also appears in ATTRS_LC_Q0, ATTRS_T0,
        // ATTRS_LC_I2, ATTRS_T2, ATTRS_N3, ATTRS_LC_M5, ATTRS_N5, ATTRS_O5, ATTRS_W5 and
        // ATTRS_LC_H7. Its position differs from array to array, because each array keeps its own
        // ascending order.
        ATTRS_LC_O4 = new int[]{2130969736, 2130969744};
        ATTRS_LC_R4 = new int[]{2130969995, 2130969996, 2130969997, 2130970057, 2130970058, 2130970059};
        // Differs from ATTRS_LC_W4 only at index 0: 16843958 here and 16842804 there. Indices 1
        // and 2 are the same in both.
        ATTRS_LC_S4 = new int[]{16843958, 16844159, 2130969384};
        ATTRS_LC_W4 = new int[]{16842804, 16844159, 2130969384};
        ATTRS_A4 = new int[]{2130968834, 2130969284};
        ATTRS_B4 = new int[]{2130969406, 2130969408, 2130969564, 2130969864, 2130970021};
        ATTRS_H4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_I4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968927, 2130969221, 2130969222, 2130969575, 2130969771, 2130970045};
        ATTRS_J4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969659, 2130969857};
        ATTRS_K4 = new int[]{2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511};
        ATTRS_L4 = new int[]{2130968636, 2130968639, 2130969024, 2130969551, 2130969553, 2130969610, 2130969670, 2130969671, 2130969672, 2130970066};
        ATTRS_M4 = new int[]{2130969578, 2130969581};
        ATTRS_N4 = new int[]{2130968644, 2130968970, 2130969299, 2130969512, 2130969552, 2130969775};
        ATTRS_O4 = new int[]{2130968988, 2130969300};
        ATTRS_P4 = new int[]{2130969921, 2130969922, 2130969923};
        ATTRS_Q4 = new int[]{16843093, 16843097, 16843173, 2130969430, 2130969736};
        ATTRS_W4 = new int[]{2130968671, 2130969046, 2130969252, 2130969253, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 2130969277, 2130969278, 2130969279, 2130969290, 2130969492};
        ATTRS_LC_L5 = new int[]{2130969188, 2130969261, 2130969494, 2130969595, 2130969601};
        ATTRS_LC_M5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968718, 2130969013, 2130969014, 2130969035, 2130969046, 2130969188, 2130969253, 2130969255, 2130969257, 2130969258, 2130969259, 2130969260, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969276, 2130969279, 2130969280, 2130969492, 2130969736, 2130969744, 2130969858, 2130969859, 2130969860, 2130969861, 2130970046};
        ATTRS_LC_N5 = new int[]{2130968831, 2130969919};
        ATTRS_LC_O5 = new int[]{2130968651, 2130969021, 2130969022, 2130969023, 2130969383, 2130969480, 2130969488, 2130969557, 2130969569, 2130969583, 2130969701, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130970048, 2130970049, 2130970050};
        // Three values: two lower ones, 16843126 and 16843465, then 2130969592 at index 2.
        ATTRS_LC_P5 = new int[]{16843126, 16843465, 2130969592};
        ATTRS_LC_Q5 = new int[]{2130969842};
        ATTRS_LC_R5 = new int[]{16842972, 16843551, 2130969342, 2130969552, 2130970101};
        ATTRS_LC_S5 = new int[]{2130969463};
        ATTRS_LC_U5 = new int[]{2130969502, 2130970093};
        ATTRS_LC_V5 = new int[]{2130969594, 2130969600};
        ATTRS_LC_W5 = new int[]{16842948, 16842987, 16842993, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969302, 2130969697, 2130969814, 2130969832};
        ATTRS_LC_X5 = new int[]{2130969246};
        ATTRS_LC_Y5 = new int[]{2130968706};
        ATTRS_A5 = new int[]{16842804, 16843087, 16843088, 2130968989, 2130968991, 2130969046, 2130969167, 2130969196, 2130969564, 2130969855, 2130969856, 2130970019};
        ATTRS_B5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637, 2130968638, 2130968653, 2130968836, 2130968917, 2130968990, 2130969183, 2130969188, 2130969196, 2130969224, 2130969298, 2130969673, 2130969674, 2130969717, 2130969718, 2130969719, 2130969862, 2130969873, 2130970087, 2130970102};
        ATTRS_C5 = new int[]{2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961};
        ATTRS_N5 = new int[]{2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969736, 2130969744, 2130969855, 2130969856};
        // Eight values: three lower ones, then 2130968671 at index 3 and the shared pair
        // 2130969736 and 2130969744 at indices 6 and 7.
        ATTRS_O5 = new int[]{16843039, 16843040, 16843840, 2130968671, 2130968701, 2130968950, 2130969736, 2130969744};
        ATTRS_U5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969186, 2130969187, 2130969288, 2130969289, 2130969503, 2130969993, 2130969994, 2130969998, 2130969999, 2130970000, 2130970004, 2130970005, 2130970006, 2130970010, 2130970011, 2130970012, 2130970053, 2130970054, 2130970055, 2130970060};
        ATTRS_V5 = new int[]{2130969811, 2130969812, 2130969813};
        ATTRS_W5 = new int[]{16843039, 2130968613, 2130968640, 2130968667, 2130968671, 2130968672, 2130969046, 2130969481, 2130969736, 2130969744};
        ATTRS_LC_H6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969639};
        ATTRS_LC_I6 = new int[]{16842960, 2130968925};
        // Contents equal to ATTRS_LC_H, but a separate array. Either one can be edited at the
        // source without affecting the other.
        ATTRS_LC_J6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_LC_K6 = new int[]{16843161};
        ATTRS_LC_L6 = new int[]{2130968992};
        ATTRS_LC_M6 = new int[]{16843044, 16843045, 16843074, 2130969777, 2130969824, 2130969880, 2130969881, 2130969885, 2130970001, 2130970002, 2130970003, 2130970052, 2130970062, 2130970063};
        ATTRS_LC_N6 = new int[]{2130970088};
        ATTRS_LC_O6 = new int[]{16842754, 16842994, 16843087};
        // 27 values, all above two billion. It counts up by one from 2130969888, skipping only
        // 2130969910 and 2130969913, and ends at 2130969916 at index 26.
        ATTRS_LC_P6 = new int[]{2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969911, 2130969912, 2130969914, 2130969915, 2130969916};
        // Twelve lower values, from 16842901 to 16844165, come first, so index 12 holds
        // 2130969153. Its last four values match the end of ATTRS_D.
        ATTRS_R6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969153, 2130969162, 2130969924, 2130969980};
        ATTRS_LC_F7 = new int[]{2130969975};
        // The longest array shown: 72 values, so valid indices are 0 to 71. Only indices 0 to 6
        // hold lower values, from 16842766 to 16843098; index 7 is 2130968724 and index 71 is
        // 2130969872.
        ATTRS_LC_H7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969077, 2130969078, 2130969083, 2130969190, 2130969191, 2130969192, 2130969193, 2130969201, 2130969202, 2130969203, 2130969204, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969621, 2130969622, 2130969623, 2130969653, 2130969654, 2130969655, 2130969736, 2130969744, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969870, 2130969871, 2130969872};
        ATTRS_A8 = new int[]{16842804, 2130969063, 2130969064};
        ATTRS_E8 = new int[]{16842927, 16843072, 2130968743, 2130968844, 2130968845, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130969405, 2130969407, 2130969483, 2130969492, 2130969562, 2130969563, 2130969639, 2130969863, 2130969865, 2130969866, 2130970020, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970031, 2130970032};
        ATTRS_F8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671};
        // Twelve values, starting at 16843552, one above the first value of ATTRS_LC_Y2. Its only
        // upper value, 2130970064, is the last element, at index 11.
        ATTRS_G8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970064};
        ATTRS_H8 = new int[]{16842960, 2130968659, 2130968921, 2130968922, 2130969040, 2130969300, 2130969549, 2130969610, 2130969833, 2130970065, 2130970067};
        ATTRS_I8 = new int[]{2130968925, 2130969686, 2130969687, 2130969688, 2130969689};
        // Its first value, 16842752, is the smallest in the class. The next value, 16842970, is
        // still below 17 million; indices 2 to 4 hold the upper values.
        ATTRS_J8 = new int[]{16842752, 16842970, 2130969596, 2130969599, 2130969991};
        ATTRS_K8 = new int[]{16842964, 2130968671, 2130968672};
        // A single value, 16842948, which is also index 0 of ATTRS_V1, ATTRS_W1, ATTRS_Y1,
        // ATTRS_D2 and ATTRS_LC_W5.
        ATTRS_L8 = new int[]{16842948};
        // The final assignment. Once the static block finishes, every ATTRS_ field refers to a
        // non-null array; before that, no reader can observe these fields, because the first read
        // of any of them runs this block.
        ATTRS_M8 = new int[]{16842960, 16842994, 16842995};
    }
}
