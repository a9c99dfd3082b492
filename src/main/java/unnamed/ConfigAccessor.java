/*
 * A static read-only facade over one settings object. Every getter goes through the shared
 * INSTANCE. Its get() takes the value from the delegate built by sug.b(new osl()) and casts it to
 * lsl. The getter then reads a single long, String or boolean from that lsl. No getter keeps the
 * lsl it reads, so each call fetches it from the delegate again. The @SideEffectFree marks tell
 * Checker Framework dataflow analysis that these calls change no state.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class ConfigAccessor implements oug {
   /**
    * This is the single instance behind every static getter. Creating it during class
    * initialization also builds the delegate, so the first getter call triggers both.
    */
   public static final ConfigAccessor INSTANCE = new ConfigAccessor();
   /**
    * This is an instance field initializer, so each ConfigAccessor made through the implicit
    * constructor builds its own delegate.
    */
   public final oug delegate = sug.b(new osl());

   /**
    * The numbers in getter names count separately for each return type: long, String and boolean.
    * They do not follow the order or the names of the lsl members they read.
    */
   @SideEffectFree
   public static long getLongSetting1() {
      return INSTANCE.get().zza();
   }

   /**
    * This is the first of the fifteen String getters. Like the rest, it returns whatever its lsl
    * member returns, with no default value or null check here.
    */
   @SideEffectFree
   public static String getStringSetting1() {
      return INSTANCE.get().T();
   }

   @SideEffectFree
   public static String getStringSetting2() {
      return INSTANCE.get().W();
   }

   @SideEffectFree
   public static String getStringSetting3() {
      return INSTANCE.get().K();
   }

   @SideEffectFree
   public static long getLongSetting2() {
      return INSTANCE.get().zzad();
   }

   @SideEffectFree
   public static long getLongSetting3() {
      return INSTANCE.get().zzae();
   }

   @SideEffectFree
   public static long getLongSetting4() {
      return INSTANCE.get().r();
   }

   @SideEffectFree
   public static long getLongSetting5() {
      return INSTANCE.get().g();
   }

   @SideEffectFree
   public static long getLongSetting6() {
      return INSTANCE.get().k();
   }

   @SideEffectFree
   public static long getLongSetting7() {
      return INSTANCE.get().A();
   }

   @SideEffectFree
   public static long getLongSetting8() {
      return INSTANCE.get().x();
   }

   @SideEffectFree
   public static long getLongSetting9() {
      return INSTANCE.get().B();
   }

   @SideEffectFree
   public static long getLongSetting10() {
      return INSTANCE.get().t();
   }

   @SideEffectFree
   public static long getLongSetting11() {
      return INSTANCE.get().v();
   }

   @SideEffectFree
   public static long getLongSetting12() {
      return INSTANCE.get().G();
   }

   @SideEffectFree
   public static long getLongSetting13() {
      return INSTANCE.get().J();
   }

   @SideEffectFree
   public static long getLongSetting14() {
      return INSTANCE.get().E();
   }

   @SideEffectFree
   public static long getLongSetting15() {
      return INSTANCE.get().F();
   }

   @SideEffectFree
   public static long getLongSetting16() {
      return INSTANCE.get().U();
   }

   @SideEffectFree
   public static long getLongSetting17() {
      return INSTANCE.get().X();
   }

   @SideEffectFree
   public static long getLongSetting18() {
      return INSTANCE.get().L();
   }

   @SideEffectFree
   public static String getStringSetting4() {
      return INSTANCE.get().P();
   }

   @SideEffectFree
   public static long getLongSetting19() {
      return INSTANCE.get().m();
   }

   @SideEffectFree
   public static String getStringSetting5() {
      return INSTANCE.get().s();
   }

   /**
    * Members with and without the zz prefix are mixed across the getters. The member a getter
    * reads can only be learned from its body, never from its name.
    */
   @SideEffectFree
   public static long getLongSetting20() {
      return INSTANCE.get().zzb();
   }

   @SideEffectFree
   public static long getLongSetting21() {
      return INSTANCE.get().Z();
   }

   /**
    * This is one of the two boolean getters. The other is getFlagSetting2, which reads R().
    */
   @SideEffectFree
   public static boolean getFlagSetting1() {
      return INSTANCE.get().zzc();
   }

   @SideEffectFree
   public static long getLongSetting22() {
      return INSTANCE.get().M();
   }

   @SideEffectFree
   public static long getLongSetting23() {
      return INSTANCE.get().zzd();
   }

   @SideEffectFree
   public static boolean getFlagSetting2() {
      return INSTANCE.get().R();
   }

   @SideEffectFree
   public static String getStringSetting6() {
      return INSTANCE.get().zze();
   }

   @SideEffectFree
   public static String getStringSetting7() {
      return INSTANCE.get().zzD();
   }

   @SideEffectFree
   public static long getLongSetting24() {
      return INSTANCE.get().zzf();
   }

   @SideEffectFree
   public static long getLongSetting25() {
      return INSTANCE.get().o();
   }

   @SideEffectFree
   public static String getStringSetting8() {
      return INSTANCE.get().zzg();
   }

   @SideEffectFree
   public static long getLongSetting26() {
      return INSTANCE.get().d();
   }

   @SideEffectFree
   public static String getStringSetting9() {
      return INSTANCE.get().zzh();
   }

   @SideEffectFree
   public static long getLongSetting27() {
      return INSTANCE.get().i();
   }

   @SideEffectFree
   public static long getLongSetting28() {
      return INSTANCE.get().zzi();
   }

   @SideEffectFree
   public static long getLongSetting29() {
      return INSTANCE.get().y();
   }

   @SideEffectFree
   public static long getLongSetting30() {
      return INSTANCE.get().zzj();
   }

   @SideEffectFree
   public static long getLongSetting31() {
      return INSTANCE.get().C();
   }

   @SideEffectFree
   public static String getStringSetting10() {
      return INSTANCE.get().zzk();
   }

   @SideEffectFree
   public static long getLongSetting32() {
      return INSTANCE.get().u();
   }

   @SideEffectFree
   public static String getStringSetting11() {
      return INSTANCE.get().zzl();
   }

   @SideEffectFree
   public static long getLongSetting33() {
      return INSTANCE.get().w();
   }

   @SideEffectFree
   public static long getLongSetting34() {
      return INSTANCE.get().zzm();
   }

   @SideEffectFree
   public static long getLongSetting35() {
      return INSTANCE.get().H();
   }

   @SideEffectFree
   public static String getStringSetting12() {
      return INSTANCE.get().zzn();
   }

   @SideEffectFree
   public static String getStringSetting13() {
      return INSTANCE.get().I();
   }

   @SideEffectFree
   public static long getLongSetting36() {
      return INSTANCE.get().zzo();
   }

   @SideEffectFree
   public static String getStringSetting14() {
      return INSTANCE.get().zzN();
   }

   @SideEffectFree
   public static long getLongSetting37() {
      return INSTANCE.get().zzp();
   }

   @SideEffectFree
   public static long getLongSetting38() {
      return INSTANCE.get().zzO();
   }

   @SideEffectFree
   public static long getLongSetting39() {
      return INSTANCE.get().a();
   }

   @SideEffectFree
   public static long getLongSetting40() {
      return INSTANCE.get().S();
   }

   @SideEffectFree
   public static long getLongSetting41() {
      return INSTANCE.get().zzr();
   }

   @SideEffectFree
   public static long getLongSetting42() {
      return INSTANCE.get().V();
   }

   @SideEffectFree
   public static long getLongSetting43() {
      return INSTANCE.get().zzs();
   }

   @SideEffectFree
   public static long getLongSetting44() {
      return INSTANCE.get().Y();
   }

   @SideEffectFree
   public static long getLongSetting45() {
      return INSTANCE.get().b();
   }

   @SideEffectFree
   public static long getLongSetting46() {
      return INSTANCE.get().O();
   }

   @SideEffectFree
   public static long getLongSetting47() {
      return INSTANCE.get().N();
   }

   @SideEffectFree
   public static long getLongSetting48() {
      return INSTANCE.get().Q();
   }

   @SideEffectFree
   public static long getLongSetting49() {
      return INSTANCE.get().c();
   }

   @SideEffectFree
   public static long getLongSetting50() {
      return INSTANCE.get().n();
   }

   @SideEffectFree
   public static long getLongSetting51() {
      return INSTANCE.get().l();
   }

   @SideEffectFree
   public static long getLongSetting52() {
      return INSTANCE.get().p();
   }

   @SideEffectFree
   public static long getLongSetting53() {
      return INSTANCE.get().q();
   }

   @SideEffectFree
   public static long getLongSetting54() {
      return INSTANCE.get().e();
   }

   @SideEffectFree
   public static long getLongSetting55() {
      return INSTANCE.get().f();
   }

   @SideEffectFree
   public static long getLongSetting56() {
      return INSTANCE.get().j();
   }

   @SideEffectFree
   public static long getLongSetting57() {
      return INSTANCE.get().h();
   }

   @SideEffectFree
   public static String getStringSetting15() {
      return INSTANCE.get().z();
   }

   @SideEffectFree
   public static long getLongSetting58() {
      // A new setting follows the same pattern: a static method reading one lsl member through
      // INSTANCE.get(), so it shares the one delegate and the cast below.
      return INSTANCE.get().D();
   }

   /**
    * The cast throws ClassCastException if the delegate yields any other type. A null would pass
    * the cast and then fail with NullPointerException in the calling getter.
    */
   @Override
   public final lsl get() {
      return (lsl)this.delegate.get();
   }
}
