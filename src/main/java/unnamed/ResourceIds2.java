/*
 * Holds two sets of public constants that work only as pairs: int arrays of attribute ids named
 * STYLEABLE_n, and int positions named RES_ID_n that index into those arrays. Nothing in the class
 * records which array a given position belongs to, so that pairing exists only in the code that
 * reads them. There are no methods, no mutable fields of its own and no call order to keep; every
 * value is fixed when the class is initialized. Equal positions and shared ids are common across
 * the arrays, so a position is meaningful only against the one array it was written for.
 */
package unnamed;

// Attribute id arrays (STYLEABLE_*) and the positions of single attributes within them (RES_ID_*).
public final class ResourceIds2 {
    /**
     * The RES_ID ints are compile-time constants, so javac copies their values into every class
     * that reads them, and changing one here has no effect on those readers until they are
     * recompiled. A valid position p for an array of n ids satisfies 0 <= p < n. For example, 10
     * is in range for STYLEABLE_4 (28 ids), but indexing STYLEABLE_2 (4 ids) at 10 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int RES_ID_1 = 10;
    public static final int RES_ID_2 = 1;
    /**
     * The same small values recur throughout. For example, 0 is held by RES_ID_3, RES_ID_29,
     * RES_ID_36 and many more, because each counts from the start of its own array. Two constants
     * with equal values therefore need not refer to the same attribute.
     */
    public static final int RES_ID_3 = 0;
    public static final int RES_ID_4 = 17;
    public static final int RES_ID_5 = 1;
    public static final int RES_ID_6 = 9;
    public static final int RES_ID_7 = 1;
    /**
     * Any position of 42 or more, like this 53, is in range only for STYLEABLE_69. With 75 ids it
     * is the one array here longer than 42 entries; STYLEABLE_10, the next longest, has exactly 42
     * and so ends at index 41.
     */
    public static final int RES_ID_8 = 53;
    public static final int RES_ID_9 = 11;
    public static final int RES_ID_10 = 3;
    public static final int RES_ID_11 = 1;
    public static final int RES_ID_12 = 18;
    public static final int RES_ID_13 = 2;
    public static final int RES_ID_14 = 10;
    public static final int RES_ID_15 = 2;
    /**
     * The large positions rise by one every seven or eight constants: 53, 54, 55 and 56 sit in
     * RES_ID_8, RES_ID_16, RES_ID_24 and RES_ID_31. Positions for the longest array are therefore
     * interleaved with positions for shorter arrays rather than grouped together, so renumbering
     * one array means finding its constants scattered through this list.
     */
    public static final int RES_ID_16 = 54;
    public static final int RES_ID_17 = 12;
    public static final int RES_ID_18 = 4;
    public static final int RES_ID_19 = 2;
    public static final int RES_ID_20 = 19;
    public static final int RES_ID_21 = 3;
    public static final int RES_ID_22 = 11;
    public static final int RES_ID_23 = 3;
    public static final int RES_ID_24 = 55;
    public static final int RES_ID_25 = 13;
    public static final int RES_ID_26 = 5;
    public static final int RES_ID_27 = 21;
    public static final int RES_ID_28 = 4;
    /**
     * Another 0. The first slot of every array is index 0, so this value alone cannot show which
     * STYLEABLE array it is meant for.
     */
    public static final int RES_ID_29 = 0;
    public static final int RES_ID_30 = 4;
    public static final int RES_ID_31 = 56;
    public static final int RES_ID_32 = 14;
    public static final int RES_ID_33 = 6;
    public static final int RES_ID_34 = 22;
    public static final int RES_ID_35 = 6;
    public static final int RES_ID_36 = 0;
    public static final int RES_ID_37 = 1;
    public static final int RES_ID_38 = 5;
    public static final int RES_ID_39 = 57;
    public static final int RES_ID_40 = 15;
    public static final int RES_ID_41 = 7;
    public static final int RES_ID_42 = 23;
    public static final int RES_ID_43 = 7;
    public static final int RES_ID_44 = 1;
    public static final int RES_ID_45 = 2;
    public static final int RES_ID_46 = 6;
    public static final int RES_ID_47 = 58;
    public static final int RES_ID_48 = 16;
    public static final int RES_ID_49 = 8;
    public static final int RES_ID_50 = 8;
    public static final int RES_ID_51 = 2;
    public static final int RES_ID_52 = 3;
    public static final int RES_ID_53 = 7;
    public static final int RES_ID_54 = 59;
    public static final int RES_ID_55 = 17;
    public static final int RES_ID_56 = 9;
    public static final int RES_ID_57 = 0;
    public static final int RES_ID_58 = 9;
    public static final int RES_ID_59 = 3;
    public static final int RES_ID_60 = 4;
    public static final int RES_ID_61 = 8;
    public static final int RES_ID_62 = 60;
    public static final int RES_ID_63 = 18;
    public static final int RES_ID_64 = 10;
    public static final int RES_ID_65 = 0;
    public static final int RES_ID_66 = 1;
    public static final int RES_ID_67 = 10;
    public static final int RES_ID_68 = 4;
    public static final int RES_ID_69 = 5;
    public static final int RES_ID_70 = 9;
    public static final int RES_ID_71 = 61;
    public static final int RES_ID_72 = 19;
    public static final int RES_ID_73 = 11;
    public static final int RES_ID_74 = 1;
    public static final int RES_ID_75 = 2;
    public static final int RES_ID_76 = 5;
    public static final int RES_ID_77 = 6;
    public static final int RES_ID_78 = 10;
    public static final int RES_ID_79 = 62;
    public static final int RES_ID_80 = 20;
    public static final int RES_ID_81 = 12;
    public static final int RES_ID_82 = 3;
    public static final int RES_ID_83 = 6;
    public static final int RES_ID_84 = 7;
    public static final int RES_ID_85 = 11;
    public static final int RES_ID_86 = 65;
    public static final int RES_ID_87 = 21;
    public static final int RES_ID_88 = 13;
    public static final int RES_ID_89 = 4;
    public static final int RES_ID_90 = 0;
    public static final int RES_ID_91 = 7;
    public static final int RES_ID_92 = 8;
    public static final int RES_ID_93 = 12;
    public static final int RES_ID_94 = 66;
    public static final int RES_ID_95 = 22;
    public static final int RES_ID_96 = 14;
    public static final int RES_ID_97 = 0;
    public static final int RES_ID_98 = 5;
    public static final int RES_ID_99 = 1;
    public static final int RES_ID_100 = 8;
    public static final int RES_ID_101 = 9;
    public static final int RES_ID_102 = 13;
    public static final int RES_ID_103 = 67;
    public static final int RES_ID_104 = 23;
    public static final int RES_ID_105 = 15;
    public static final int RES_ID_106 = 2;
    public static final int RES_ID_107 = 9;
    public static final int RES_ID_108 = 14;
    public static final int RES_ID_109 = 68;
    public static final int RES_ID_110 = 24;
    public static final int RES_ID_111 = 16;
    public static final int RES_ID_112 = 0;
    public static final int RES_ID_113 = 3;
    public static final int RES_ID_114 = 10;
    public static final int RES_ID_115 = 0;
    public static final int RES_ID_116 = 15;
    public static final int RES_ID_117 = 69;
    public static final int RES_ID_118 = 25;
    public static final int RES_ID_119 = 17;
    public static final int RES_ID_120 = 0;
    public static final int RES_ID_121 = 2;
    public static final int RES_ID_122 = 11;
    public static final int RES_ID_123 = 1;
    public static final int RES_ID_124 = 16;
    public static final int RES_ID_125 = 70;
    public static final int RES_ID_126 = 26;
    public static final int RES_ID_127 = 18;
    public static final int RES_ID_128 = 1;
    public static final int RES_ID_129 = 4;
    public static final int RES_ID_130 = 0;
    public static final int RES_ID_131 = 12;
    public static final int RES_ID_132 = 2;
    public static final int RES_ID_133 = 17;
    public static final int RES_ID_134 = 71;
    public static final int RES_ID_135 = 27;
    public static final int RES_ID_136 = 19;
    public static final int RES_ID_137 = 7;
    public static final int RES_ID_138 = 1;
    public static final int RES_ID_139 = 13;
    public static final int RES_ID_140 = 3;
    public static final int RES_ID_141 = 18;
    public static final int RES_ID_142 = 72;
    public static final int RES_ID_143 = 20;
    public static final int RES_ID_144 = 0;
    public static final int RES_ID_145 = 14;
    public static final int RES_ID_146 = 4;
    public static final int RES_ID_147 = 19;
    public static final int RES_ID_148 = 73;
    public static final int RES_ID_149 = 21;
    public static final int RES_ID_150 = 1;
    public static final int RES_ID_151 = 1;
    public static final int RES_ID_152 = 0;
    public static final int RES_ID_153 = 15;
    public static final int RES_ID_154 = 5;
    public static final int RES_ID_155 = 20;
    /**
     * At 74, this is the largest position declared and exactly the last valid index of
     * STYLEABLE_69 (75 ids, indices 0 to 74). Adding an id anywhere before the end of that array
     * would push the entry at this slot to 75, so this constant and its neighbours would need
     * renumbering in step.
     */
    public static final int RES_ID_156 = 74;
    public static final int RES_ID_157 = 22;
    public static final int RES_ID_158 = 2;
    public static final int RES_ID_159 = 2;
    public static final int RES_ID_160 = 1;
    public static final int RES_ID_161 = 16;
    public static final int RES_ID_162 = 6;
    public static final int RES_ID_163 = 21;
    public static final int RES_ID_164 = 0;
    public static final int RES_ID_165 = 23;
    public static final int RES_ID_166 = 3;
    public static final int RES_ID_167 = 17;
    public static final int RES_ID_168 = 9;
    public static final int RES_ID_169 = 22;
    public static final int RES_ID_170 = 0;
    public static final int RES_ID_171 = 2;
    public static final int RES_ID_172 = 24;
    public static final int RES_ID_173 = 4;
    public static final int RES_ID_174 = 0;
    public static final int RES_ID_175 = 18;
    public static final int RES_ID_176 = 10;
    public static final int RES_ID_177 = 23;
    public static final int RES_ID_178 = 1;
    public static final int RES_ID_179 = 25;
    public static final int RES_ID_180 = 5;
    public static final int RES_ID_181 = 1;
    public static final int RES_ID_182 = 19;
    public static final int RES_ID_183 = 24;
    public static final int RES_ID_184 = 2;
    public static final int RES_ID_185 = 0;
    public static final int RES_ID_186 = 26;
    public static final int RES_ID_187 = 7;
    public static final int RES_ID_188 = 20;
    public static final int RES_ID_189 = 2;
    public static final int RES_ID_190 = 25;
    public static final int RES_ID_191 = 1;
    public static final int RES_ID_192 = 27;
    public static final int RES_ID_193 = 8;
    public static final int RES_ID_194 = 21;
    public static final int RES_ID_195 = 3;
    public static final int RES_ID_196 = 26;
    public static final int RES_ID_197 = 2;
    public static final int RES_ID_198 = 28;
    public static final int RES_ID_199 = 9;
    public static final int RES_ID_200 = 0;
    public static final int RES_ID_201 = 22;
    public static final int RES_ID_202 = 4;
    public static final int RES_ID_203 = 27;
    public static final int RES_ID_204 = 0;
    public static final int RES_ID_205 = 3;
    public static final int RES_ID_206 = 29;
    public static final int RES_ID_207 = 0;
    public static final int RES_ID_208 = 10;
    public static final int RES_ID_209 = 1;
    public static final int RES_ID_210 = 23;
    public static final int RES_ID_211 = 5;
    public static final int RES_ID_212 = 28;
    public static final int RES_ID_213 = 1;
    public static final int RES_ID_214 = 4;
    public static final int RES_ID_215 = 30;
    public static final int RES_ID_216 = 1;
    public static final int RES_ID_217 = 2;
    public static final int RES_ID_218 = 6;
    public static final int RES_ID_219 = 29;
    public static final int RES_ID_220 = 2;
    public static final int RES_ID_221 = 5;
    public static final int RES_ID_222 = 31;
    public static final int RES_ID_223 = 2;
    public static final int RES_ID_224 = 0;
    public static final int RES_ID_225 = 3;
    public static final int RES_ID_226 = 0;
    public static final int RES_ID_227 = 30;
    public static final int RES_ID_228 = 3;
    public static final int RES_ID_229 = 6;
    public static final int RES_ID_230 = 32;
    public static final int RES_ID_231 = 3;
    public static final int RES_ID_232 = 1;
    public static final int RES_ID_233 = 4;
    public static final int RES_ID_234 = 1;
    public static final int RES_ID_235 = 31;
    public static final int RES_ID_236 = 4;
    public static final int RES_ID_237 = 7;
    public static final int RES_ID_238 = 33;
    public static final int RES_ID_239 = 4;
    public static final int RES_ID_240 = 2;
    public static final int RES_ID_241 = 2;
    public static final int RES_ID_242 = 32;
    public static final int RES_ID_243 = 5;
    public static final int RES_ID_244 = 8;
    public static final int RES_ID_245 = 34;
    public static final int RES_ID_246 = 5;
    public static final int RES_ID_247 = 3;
    public static final int RES_ID_248 = 0;
    public static final int RES_ID_249 = 3;
    public static final int RES_ID_250 = 0;
    public static final int RES_ID_251 = 33;
    public static final int RES_ID_252 = 6;
    public static final int RES_ID_253 = 9;
    public static final int RES_ID_254 = 35;
    public static final int RES_ID_255 = 6;
    public static final int RES_ID_256 = 4;
    public static final int RES_ID_257 = 1;
    public static final int RES_ID_258 = 4;
    public static final int RES_ID_259 = 1;
    public static final int RES_ID_260 = 34;
    public static final int RES_ID_261 = 7;
    public static final int RES_ID_262 = 10;
    public static final int RES_ID_263 = 36;
    public static final int RES_ID_264 = 5;
    public static final int RES_ID_265 = 2;
    public static final int RES_ID_266 = 5;
    public static final int RES_ID_267 = 2;
    public static final int RES_ID_268 = 35;
    public static final int RES_ID_269 = 8;
    public static final int RES_ID_270 = 11;
    public static final int RES_ID_271 = 37;
    public static final int RES_ID_272 = 0;
    public static final int RES_ID_273 = 6;
    public static final int RES_ID_274 = 6;
    public static final int RES_ID_275 = 3;
    public static final int RES_ID_276 = 36;
    public static final int RES_ID_277 = 12;
    /**
     * Values 39 to 41 still fit STYLEABLE_10 (indices 0 to 41) as well as STYLEABLE_69. Values 39
     * and 40 also fit STYLEABLE_61 (indices 0 to 40), so a bounds check cannot reveal which of
     * these arrays the constant targets.
     */
    public static final int RES_ID_278 = 39;
    public static final int RES_ID_279 = 1;
    public static final int RES_ID_280 = 7;
    public static final int RES_ID_281 = 7;
    public static final int RES_ID_282 = 4;
    public static final int RES_ID_283 = 37;
    public static final int RES_ID_284 = 13;
    public static final int RES_ID_285 = 40;
    public static final int RES_ID_286 = 2;
    public static final int RES_ID_287 = 8;
    public static final int RES_ID_288 = 0;
    public static final int RES_ID_289 = 8;
    public static final int RES_ID_290 = 5;
    public static final int RES_ID_291 = 38;
    public static final int RES_ID_292 = 0;
    public static final int RES_ID_293 = 14;
    /**
     * 41 is the last index of STYLEABLE_10. STYLEABLE_61 ends at 40, so among the arrays here only
     * STYLEABLE_10 and STYLEABLE_69 are long enough for this position.
     */
    public static final int RES_ID_294 = 41;
    public static final int RES_ID_295 = 3;
    public static final int RES_ID_296 = 9;
    public static final int RES_ID_297 = 1;
    public static final int RES_ID_298 = 9;
    public static final int RES_ID_299 = 6;
    public static final int RES_ID_300 = 39;
    public static final int RES_ID_301 = 1;
    public static final int RES_ID_302 = 15;
    public static final int RES_ID_303 = 4;
    public static final int RES_ID_304 = 2;
    public static final int RES_ID_305 = 10;
    public static final int RES_ID_306 = 7;
    public static final int RES_ID_307 = 40;
    public static final int RES_ID_308 = 2;
    public static final int RES_ID_309 = 16;
    public static final int RES_ID_310 = 0;
    public static final int RES_ID_311 = 5;
    public static final int RES_ID_312 = 0;
    public static final int RES_ID_313 = 3;
    public static final int RES_ID_314 = 11;
    public static final int RES_ID_315 = 8;
    public static final int RES_ID_316 = 41;
    public static final int RES_ID_317 = 17;
    public static final int RES_ID_318 = 1;
    public static final int RES_ID_319 = 6;
    public static final int RES_ID_320 = 1;
    public static final int RES_ID_321 = 4;
    public static final int RES_ID_322 = 12;
    public static final int RES_ID_323 = 9;
    public static final int RES_ID_324 = 42;
    public static final int RES_ID_325 = 0;
    public static final int RES_ID_326 = 18;
    public static final int RES_ID_327 = 2;
    public static final int RES_ID_328 = 7;
    public static final int RES_ID_329 = 2;
    public static final int RES_ID_330 = 13;
    public static final int RES_ID_331 = 43;
    public static final int RES_ID_332 = 1;
    public static final int RES_ID_333 = 19;
    public static final int RES_ID_334 = 3;
    public static final int RES_ID_335 = 8;
    public static final int RES_ID_336 = 3;
    public static final int RES_ID_337 = 0;
    public static final int RES_ID_338 = 14;
    public static final int RES_ID_339 = 0;
    public static final int RES_ID_340 = 44;
    public static final int RES_ID_341 = 2;
    public static final int RES_ID_342 = 20;
    public static final int RES_ID_343 = 4;
    public static final int RES_ID_344 = 9;
    public static final int RES_ID_345 = 4;
    public static final int RES_ID_346 = 1;
    public static final int RES_ID_347 = 17;
    public static final int RES_ID_348 = 45;
    public static final int RES_ID_349 = 3;
    public static final int RES_ID_350 = 21;
    public static final int RES_ID_351 = 5;
    public static final int RES_ID_352 = 10;
    public static final int RES_ID_353 = 5;
    public static final int RES_ID_354 = 2;
    public static final int RES_ID_355 = 0;
    public static final int RES_ID_356 = 46;
    public static final int RES_ID_357 = 4;
    public static final int RES_ID_358 = 22;
    public static final int RES_ID_359 = 6;
    public static final int RES_ID_360 = 11;
    public static final int RES_ID_361 = 6;
    public static final int RES_ID_362 = 3;
    public static final int RES_ID_363 = 47;
    public static final int RES_ID_364 = 5;
    public static final int RES_ID_365 = 24;
    public static final int RES_ID_366 = 12;
    public static final int RES_ID_367 = 7;
    public static final int RES_ID_368 = 4;
    public static final int RES_ID_369 = 0;
    public static final int RES_ID_370 = 48;
    public static final int RES_ID_371 = 6;
    public static final int RES_ID_372 = 13;
    public static final int RES_ID_373 = 11;
    public static final int RES_ID_374 = 5;
    public static final int RES_ID_375 = 49;
    public static final int RES_ID_376 = 7;
    public static final int RES_ID_377 = 0;
    public static final int RES_ID_378 = 0;
    public static final int RES_ID_379 = 14;
    public static final int RES_ID_380 = 12;
    public static final int RES_ID_381 = 6;
    public static final int RES_ID_382 = 0;
    public static final int RES_ID_383 = 50;
    public static final int RES_ID_384 = 8;
    public static final int RES_ID_385 = 1;
    public static final int RES_ID_386 = 15;
    public static final int RES_ID_387 = 7;
    public static final int RES_ID_388 = 51;
    public static final int RES_ID_389 = 9;
    public static final int RES_ID_390 = 0;
    public static final int RES_ID_391 = 16;
    public static final int RES_ID_392 = 0;
    public static final int RES_ID_393 = 8;
    public static final int RES_ID_394 = 5;
    public static final int RES_ID_395 = 0;
    /**
     * The final position constant. Being 52, it lies above 41 and so, like every value from 42 up,
     * it indexes within bounds only in STYLEABLE_69.
     */
    public static final int RES_ID_396 = 52;

    /**
     * In every array here the ids appear in ascending numeric order, with the smaller values
     * (around 16.8 million) before the larger ones (around 2.13 billion). A position counts into
     * that order, so inserting, removing or reordering one id shifts every later slot, and each
     * RES_ID constant used with the array must move with it. Unlike the RES_ID ints, these arrays
     * are not compile-time constants: readers see their contents at run time without recompiling,
     * while positions already compiled into those readers stay as they were. This array has 9 ids,
     * indices 0 to 8.
     */
    public static final int[] STYLEABLE_1 = new int[]{16842964, 16843919, 16844096, 2130969073, 2130969108, 2130969444, 2130969445, 2130969446,
            2130969949};
    /**
     * Four ids, so only positions 0 to 3 are in range.
     */
    public static final int[] STYLEABLE_2 = new int[]{2130969939, 2130969940, 2130969945, 2130969946};
    public static final int[] STYLEABLE_3 = new int[]{2130969436, 2130969437, 2130969438};
    /**
     * Holds 28 ids, indices 0 to 27. The run 2130968676 to 2130968681 fills indices 2 to 7
     * one-for-one. The next id is 2130968683, so from index 8 on, value and index no longer
     * advance together, and a position cannot be worked out from the id's value.
     */
    public static final int[] STYLEABLE_4 = new int[]{2130968648, 2130968665, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
            2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968692, 2130968693, 2130969272, 2130969273, 2130969361, 2130969572, 2130969576,
            2130969701, 2130969704, 2130970206, 2130970207};
    /**
     * Holds 16 ids, indices 0 to 15. It opens with one small-valued id; the rest are large.
     */
    public static final int[] STYLEABLE_5 = new int[]{16843065, 2130969256, 2130969296, 2130969299, 2130969304, 2130969588, 2130969878, 2130969881,
            2130970167, 2130970170, 2130970187, 2130970219, 2130970225, 2130970227, 2130970228, 2130970229};
    /**
     * Holds 17 ids. 2130969073 is at index 2 here but at index 3 in STYLEABLE_1, so the same
     * attribute needs a different position for each array.
     */
    public static final int[] STYLEABLE_6 = new int[]{2130968620, 2130968674, 2130969073, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
            2130969147, 2130969148, 2130969260, 2130969582, 2130969656, 2130969716, 2130969718, 2130969719,
            2130969797};
    /**
     * Five ids. Its last two, 2130969833 and 2130969844, recur in many arrays below, each time at
     * a different position.
     */
    public static final int[] STYLEABLE_7 = new int[]{16843072, 2130968924, 2130969324, 2130969833, 2130969844};
    /**
     * Holds 25 ids. 2130969833 is at index 22 here, at 37 in STYLEABLE_10 and at 0 in
     * STYLEABLE_41. A position taken from one array's constants therefore reads a different
     * attribute, or runs past the end, when applied to another array.
     */
    public static final int[] STYLEABLE_8 = new int[]{16843039, 16843040, 16843840, 2130968674, 2130968700, 2130968701, 2130968702, 2130968703,
            2130968704, 2130968705, 2130968707, 2130968708, 2130968709, 2130968710, 2130969221, 2130969499,
            2130969500, 2130969501, 2130969716, 2130969718, 2130969719, 2130969723, 2130969833, 2130969844,
            2130969876};
    /**
     * Eleven ids forming one unbroken run from 2130968771 to 2130968781, so index i holds
     * 2130968771 + i.
     */
    public static final int[] STYLEABLE_9 = new int[]{2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778,
            2130968779, 2130968780, 2130968781};
    /**
     * Holds 42 ids, indices 0 to 41, making it the second-longest array. Its first seven entries
     * are the small-valued ids, so adding one more among them would move all 35 later entries, and
     * every position above 6 used with this array, up by one.
     */
    public static final int[] STYLEABLE_10 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968791, 2130968792,
            2130968796, 2130968797, 2130968800, 2130968801, 2130968802, 2130968804, 2130968805, 2130968806,
            2130968807, 2130968808, 2130968809, 2130968810, 2130968815, 2130968816, 2130968817, 2130968819,
            2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130969094,
            2130969257, 2130969276, 2130969281, 2130969803, 2130969833, 2130969844, 2130969884, 2130970079,
            2130970095};
    /**
     * Seven ids. 2130969830 is at index 4 both here and in STYLEABLE_33, but 2130969897 is at 6
     * here and at 7 there. A match at one slot says nothing about the next.
     */
    public static final int[] STYLEABLE_11 = new int[]{2130968790, 2130968811, 2130968812, 2130968813, 2130969830, 2130969896, 2130969897};
    public static final int[] STYLEABLE_12 = new int[]{2130969295, 2130969298, 2130969300, 2130969302, 2130969303};
    /**
     * Two ids, so only positions 0 and 1 are valid.
     */
    public static final int[] STYLEABLE_13 = new int[]{2130968831, 2130968834};
    /**
     * Three ids. Its middle id, 2130969544, is also the only entry of STYLEABLE_52, where it sits
     * at index 0 rather than 1.
     */
    public static final int[] STYLEABLE_14 = new int[]{2130968832, 2130969544, 2130969831};
    /**
     * Holds 33 ids. The unbroken run 2130969119 to 2130969129 fills indices 7 to 17, so within
     * that stretch index i holds 2130969112 + i.
     */
    public static final int[] STYLEABLE_15 = new int[]{2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968965, 2130969119,
            2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969141, 2130969212, 2130969575, 2130969813, 2130969815, 2130969950,
            2130969964, 2130969966, 2130970130, 2130970132, 2130970133, 2130970141, 2130970143, 2130970147,
            2130970154};
    /**
     * Two consecutive ids, indices 0 and 1.
     */
    public static final int[] STYLEABLE_16 = new int[]{2130969374, 2130969375};
    /**
     * Each of its three ids also appears in STYLEABLE_8, at indices 3, 18 and 21 there versus 0, 1
     * and 2 here.
     */
    public static final int[] STYLEABLE_17 = new int[]{2130968674, 2130969716, 2130969723};
    /**
     * Seven ids, indices 0 to 6.
     */
    public static final int[] STYLEABLE_18 = new int[]{2130968846, 2130969073, 2130969131, 2130969132, 2130969257, 2130969884, 2130969888};
    /**
     * Two consecutive ids. Only its first is shared with STYLEABLE_21.
     */
    public static final int[] STYLEABLE_19 = new int[]{2130968698, 2130968699};
    /**
     * Holds 17 ids, indices 0 to 16. It starts with a single small-valued id.
     */
    public static final int[] STYLEABLE_20 = new int[]{16842766, 2130968674, 2130968675, 2130968717, 2130969073, 2130969094, 2130969149, 2130969150,
            2130969257, 2130969274, 2130969574, 2130969761, 2130969803, 2130969833, 2130969844, 2130969884,
            2130970202};
    /**
     * Its one id is also index 0 of STYLEABLE_19, so position 0 reads the same id in both arrays,
     * while position 1 is valid only for STYLEABLE_19.
     */
    public static final int[] STYLEABLE_21 = new int[]{2130968698};
    /**
     * Five ids. The last four reappear as indices 0 to 3 of STYLEABLE_25, one slot lower than
     * their indices 1 to 4 here.
     */
    public static final int[] STYLEABLE_22 = new int[]{2130968674, 2130969497, 2130969499, 2130969500, 2130969501};
    public static final int[] STYLEABLE_23 = new int[]{2130969269, 2130969449};
    /**
     * Three ids: two small-valued ones at indices 0 and 1, then one large one at 2.
     */
    public static final int[] STYLEABLE_24 = new int[]{16843017, 16843264, 2130969214};
    /**
     * Nine ids. Indices 4 to 6 hold the same three ids as indices 18 to 20 of STYLEABLE_8.
     */
    public static final int[] STYLEABLE_25 = new int[]{2130969497, 2130969499, 2130969500, 2130969501, 2130969716, 2130969718, 2130969719, 2130969721,
            2130969723};
    public static final int[] STYLEABLE_26 = new int[]{2130969294, 2130969301, 2130970183, 2130970185, 2130970186};
    public static final int[] STYLEABLE_27 = new int[]{2130968932, 2130968933, 2130968948, 2130969299, 2130969303};
    public static final int[] STYLEABLE_28 = new int[]{2130968667, 2130968668, 2130968669, 2130968670, 2130968674};
    public static final int[] STYLEABLE_29 = new int[]{2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518};
    /**
     * Seven ids. The four at indices 3 to 6 are consecutive values, 2130969891 to 2130969894.
     */
    public static final int[] STYLEABLE_30 = new int[]{16843296, 16843916, 2130969063, 2130969891, 2130969892, 2130969893, 2130969894};
    /**
     * Holds 24 ids. Indices 2 to 5 hold the consecutive small values 16843191 to 16843194, the
     * same four that fill indices 0 to 3 of STYLEABLE_35.
     */
    public static final int[] STYLEABLE_31 = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674, 2130968675,
            2130968975, 2130969073, 2130969275, 2130969277, 2130969279, 2130969280, 2130969282, 2130969283,
            2130969712, 2130969803, 2130969833, 2130969844, 2130969954, 2130969956, 2130970153};
    /**
     * Six ids. Its first two and 2130969306 are at the same indices (0, 1 and 3) as in
     * STYLEABLE_33, but 2130969833 is at 4 here and 5 there. Agreement on early slots does not
     * carry over to later ones.
     */
    public static final int[] STYLEABLE_32 = new int[]{16842766, 16843027, 2130968753, 2130969306, 2130969833, 2130969844};
    /**
     * Eight ids, indices 0 to 7.
     */
    public static final int[] STYLEABLE_33 = new int[]{16842766, 16843027, 2130968789, 2130969306, 2130969830, 2130969833, 2130969844, 2130969897};
    /**
     * Holds 11 ids. Indices 2 to 5 and 8 to 10 are each runs of consecutive values.
     */
    public static final int[] STYLEABLE_34 = new int[]{16843277, 2130968674, 2130969006, 2130969007, 2130969008, 2130969009, 2130969662, 2130969784,
            2130970242, 2130970243, 2130970244};
    /**
     * Ten ids. The four small values at indices 0 to 3 line up one-for-one with indices 2 to 5 of
     * STYLEABLE_31.
     */
    public static final int[] STYLEABLE_35 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969321, 2130969335, 2130969336, 2130969343,
            2130969344, 2130969349};
    /**
     * Holds 13 ids, indices 0 to 12.
     */
    public static final int[] STYLEABLE_36 = new int[]{16843237, 2130968766, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130969803,
            2130969833, 2130969844, 2130969941, 2130969954, 2130969956};
    /**
     * Holds 11 ids. 2130968756 at index 5 and 2130970204 at index 10 are also the two entries of
     * STYLEABLE_40.
     */
    public static final int[] STYLEABLE_37 = new int[]{16843015, 2130968745, 2130968747, 2130968749, 2130968750, 2130968756, 2130968782, 2130968798,
            2130969096, 2130969103, 2130970204};
    public static final int[] STYLEABLE_38 = new int[]{2130969943, 2130969944};
    public static final int[] STYLEABLE_39 = new int[]{2130969027, 2130969029, 2130969030, 2130969032, 2130969365};
    /**
     * Both ids also appear in STYLEABLE_37, at indices 5 and 10 there but at 0 and 1 here.
     */
    public static final int[] STYLEABLE_40 = new int[]{2130968756, 2130970204};
    /**
     * Its two ids are the pair found together in many arrays, for example at indices 4 and 5 of
     * STYLEABLE_32. Here they take positions 0 and 1.
     */
    public static final int[] STYLEABLE_41 = new int[]{2130969833, 2130969844};
    public static final int[] STYLEABLE_42 = new int[]{2130969003, 2130969953};
    public static final int[] STYLEABLE_43 = new int[]{2130970105, 2130970106, 2130970107, 2130970108, 2130970172, 2130970173, 2130970174};
    /**
     * Five ids. 16844159 is at index 2 here but index 1 in STYLEABLE_45, and 2130969448 is at 4
     * here and 2 there.
     */
    public static final int[] STYLEABLE_44 = new int[]{16843958, 16844144, 16844159, 2130969210, 2130969448};
    /**
     * Three ids, indices 0 to 2.
     */
    public static final int[] STYLEABLE_45 = new int[]{16842804, 16844159, 2130969448};
    public static final int[] STYLEABLE_46 = new int[]{2130968674, 2130968833, 2130969352};
    public static final int[] STYLEABLE_47 = new int[]{2130969470, 2130969472, 2130969656, 2130969965, 2130970131};
    /**
     * Holds 12 ids, indices 0 to 11. The first three are the small-valued ones.
     */
    public static final int[] STYLEABLE_48 = new int[]{16843093, 16843097, 16843173, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969116, 2130969130, 2130969498, 2130969833};
    /**
     * Holds 24 ids, indices 0 to 23, all large-valued.
     */
    public static final int[] STYLEABLE_49 = new int[]{2130968616, 2130968674, 2130969073, 2130969270, 2130969271, 2130969278, 2130969319, 2130969320,
            2130969322, 2130969325, 2130969327, 2130969328, 2130969332, 2130969333, 2130969334, 2130969346,
            2130969347, 2130969348, 2130969349, 2130969356, 2130969357, 2130969360, 2130969579, 2130969581};
    /**
     * Holds 18 ids, indices 0 to 17.
     */
    public static final int[] STYLEABLE_50 = new int[]{2130968845, 2130968957, 2130969108, 2130969115, 2130969117, 2130969118, 2130969249, 2130969250,
            2130969330, 2130969342, 2130969583, 2130969716, 2130969721, 2130969723, 2130969816, 2130969833,
            2130969844, 2130969962};
    /**
     * Holds 38 ids, indices 0 to 37, making it the fourth-longest array after STYLEABLE_69,
     * STYLEABLE_10 and STYLEABLE_61. Positions from 38 to 41 must therefore belong to one of those
     * three.
     */
    public static final int[] STYLEABLE_51 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968721, 2130969029, 2130969030, 2130969057,
            2130969073, 2130969091, 2130969249, 2130969320, 2130969323, 2130969326, 2130969327, 2130969328,
            2130969329, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969345, 2130969347, 2130969349, 2130969350, 2130969581, 2130969833, 2130969844,
            2130969936, 2130969958, 2130969959, 2130969960, 2130969961, 2130970162};
    /**
     * A single id, so 0 is the only valid position.
     */
    public static final int[] STYLEABLE_52 = new int[]{2130969544};
    public static final int[] STYLEABLE_53 = new int[]{2130969589, 2130970205};
    public static final int[] STYLEABLE_54 = new int[]{2130969307};
    public static final int[] STYLEABLE_55 = new int[]{2130968706};
    /**
     * Holds 17 ids. Its four small-valued entries take indices 0 to 3.
     */
    public static final int[] STYLEABLE_56 = new int[]{16842804, 16843039, 16843087, 16843088, 2130968674, 2130969011, 2130969014, 2130969073,
            2130969213, 2130969258, 2130969444, 2130969445, 2130969656, 2130969954, 2130969956, 2130970076,
            2130970129};
    /**
     * Holds 29 ids, indices 0 to 28. The seven small-valued entries come first.
     */
    public static final int[] STYLEABLE_57 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636, 2130968637,
            2130968652, 2130968663, 2130968674, 2130968835, 2130968923, 2130969013, 2130969222, 2130969249,
            2130969258, 2130969284, 2130969367, 2130969779, 2130969780, 2130969817, 2130969818, 2130969819,
            2130969963, 2130969977, 2130970203, 2130970217};
    /**
     * Ten ids spanning 2130968970 to 2130968980. Because 2130968975 does not appear, value and
     * index stop matching one-for-one after index 4.
     */
    public static final int[] STYLEABLE_58 = new int[]{2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968976, 2130968977, 2130968978,
            2130968979, 2130968980};
    /**
     * Holds 11 ids. The first seven are consecutive, 2130968958 to 2130968964.
     */
    public static final int[] STYLEABLE_59 = new int[]{2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969833,
            2130969844, 2130969954, 2130969956};
    /**
     * Eight ids. Its first four match indices 0 to 3 of STYLEABLE_8 exactly, and its next id,
     * 2130968700, is index 4 in both, so positions 0 to 4 read the same ids in either array.
     */
    public static final int[] STYLEABLE_60 = new int[]{16843039, 16843040, 16843840, 2130968674, 2130968700, 2130968969, 2130969833, 2130969844};
    /**
     * Holds 41 ids, indices 0 to 40, the third-longest array. A position of 41 is already one past
     * its end.
     */
    public static final int[] STYLEABLE_61 = new int[]{16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968783, 2130969236, 2130969237,
            2130969355, 2130969358, 2130969590, 2130970102, 2130970103, 2130970104, 2130970109, 2130970110,
            2130970111, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970123, 2130970124,
            2130970125, 2130970126, 2130970167, 2130970168, 2130970169, 2130970171, 2130970175, 2130970176,
            2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970184, 2130970186};
    public static final int[] STYLEABLE_62 = new int[]{2130969900, 2130969901, 2130969902};
    /**
     * Ten ids, indices 0 to 9.
     */
    public static final int[] STYLEABLE_63 = new int[]{16843039, 2130968614, 2130968640, 2130968671, 2130968674, 2130968675, 2130969073, 2130969570,
            2130969833, 2130969844};
    /**
     * A single id, valid only at position 0.
     */
    public static final int[] STYLEABLE_64 = new int[]{2130970230};
    /**
     * A single id, also found as the last entry of STYLEABLE_37 (index 10) and of STYLEABLE_40
     * (index 1).
     */
    public static final int[] STYLEABLE_65 = new int[]{2130970204};
    /**
     * Three ids, all small-valued.
     */
    public static final int[] STYLEABLE_66 = new int[]{16842754, 16842994, 16843087};
    /**
     * Holds 27 ids. Value and index advance together from 2130969983 at index 0 to 2130970004 at
     * index 21; after that the values skip, so later positions cannot be worked out from the
     * values.
     */
    public static final int[] STYLEABLE_67 = new int[]{2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990,
            2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998,
            2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970006, 2130970007,
            2130970009, 2130970010, 2130970011};
    /**
     * A single id, so only position 0 is valid.
     */
    public static final int[] STYLEABLE_68 = new int[]{2130970084};
    /**
     * Holds 75 ids, indices 0 to 74, the longest array here and the only one that positions from
     * 42 to 74 fit. Its seven small-valued entries come first, so any change among them shifts
     * every large position above.
     */
    public static final int[] STYLEABLE_69 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968728, 2130968729,
            2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737,
            2130968738, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968990,
            2130968991, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969104,
            2130969105, 2130969114, 2130969252, 2130969253, 2130969254, 2130969255, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731,
            2130969743, 2130969744, 2130969745, 2130969757, 2130969758, 2130969759, 2130969833, 2130969844,
            2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969974,
            2130969975, 2130969976};
    /**
     * Three ids. It shares 16842804 at index 0 with STYLEABLE_71.
     */
    public static final int[] STYLEABLE_70 = new int[]{16842804, 2130969092, 2130969093};
    /**
     * Nine ids. The small values fill indices 0 to 6, and 2130968674 at index 7 is an id that
     * appears in many other arrays at other positions.
     */
    public static final int[] STYLEABLE_71 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968674, 2130969883};
}
