/*
 * Reports the current platform target, here always the fixed string "fabric".
 */
package architectury_inject_monier_common_517a7a6891854d30a83c2fa8bd6b564b_d3e08efbcf51d42c7b3f188ed4f17cc6ef8544f1649706d3cba8a40f476b2d31moniercommon01Alphadevjar;

public final class PlatformMethods {
   public static String getCurrentTarget() {
      return "fabric";
   }
}
