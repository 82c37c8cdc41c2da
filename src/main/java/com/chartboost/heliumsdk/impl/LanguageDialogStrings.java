/*
 * Holds the texts of a prompt and ad dialog in public static fields that start out in English, and
 * rewrites them for the device's default language when applyLocalizedStrings is called.
 * currentLanguage reads the language code from the JVM default Locale. applyLocalizedStrings
 * matches that code against a fixed chain of codes and assigns the translations of one branch. The
 * fields are shared global state, so callers read the English defaults until applyLocalizedStrings
 * has run.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import java.util.Locale;

/**
 * Has no instance state; every member is static, so one set of strings is shared by all callers in
 * the process.
 */
public class LanguageDialogStrings {
    /**
     * These English values stay in effect for "en", for any language code not listed below, and
     * until applyLocalizedStrings first runs.
     */
    public static String helpUsTitle = "Help Us";
    public static String closeTodayText = "Close Today's ads";
    public static String promptTitle = "Prompt";

    public static String promptLabel = "Prompt";
    public static String upgradeMessage = "The new version is available, please upgrade!";

    public static String okButtonText = "OK";

    public static String updateMessage = "The new version is more exciting, please update!";

    public static String apologyMessage = "We are so sorry for the advertisement.If you don't want help us, you can choose close it for today.T_T";

    /**
     * Returns only the language part of the default Locale, a lowercase code such as "zh" for a
     * zh_TW locale, so region and script are ignored; the code is also written to the info log.
     */
    public static String currentLanguage() {
        String currentLanguage = Locale.getDefault().getLanguage();
        LogUtil.i("tao", "语言:" + currentLanguage);

        return currentLanguage;
    }

    /**
     * Picks at most one branch by exact, case-sensitive string equality; each non-English branch
     * overwrites fields in place and leaves the rest untouched. Fields a branch doesn't assign
     * keep the value they already had, so the result depends on earlier calls: after a "zh" call,
     * a later "en" call does not bring the English texts back.
     */
    public static void applyLocalizedStrings(Activity  activity) {

        String lang = currentLanguage();

        // The English branch assigns nothing, so the current values remain, whether they are the
        // defaults or translations from an earlier call.
        if (lang.equals("en")) {
            // English keeps the default strings.
        }
        else if (lang.equals("zh")) {
            LogUtil.i("tao", "中文");
            // Of all the branches, only the Chinese one assigns all eight fields, including
            // promptTitle; it serves every Chinese locale, e.g. zh_TW as well as zh_CN.
            helpUsTitle = "帮助我们";
            closeTodayText = "关闭今天的广告";

            promptTitle = "提示";
            apologyMessage = "对于广告我们感到很抱歉，如果你不想帮助我们，可以关闭今天的广告。";

            promptLabel = "提示";
            upgradeMessage = "新版本可用，请升级！";

            okButtonText = "确定";

            updateMessage = "新版本更精彩，请更新!";
        }
        else if (lang.equals("fr")) {
            // From here to the end, every branch sets seven fields but not promptTitle, which
            // stays "Prompt", or keeps the Chinese text if a "zh" call ran earlier.
            helpUsTitle = "Aidez-nous";
            closeTodayText = "Fermez les annonces d'aujourd'hui";

            apologyMessage = "Nous sommes désolés pour la publicité. Si vous ne voulez pas nous aider, vous pouvez choisir de fermer tout pour aujourd'hui.";

            promptLabel = "Prompt";
            upgradeMessage = "Nouvelle version disponible, S'il vous plaît Upgrade!";

            // Several branches assign okButtonText even when it equals the default "OK" (it, de,
            // es, ja, tl), which replaces any value left by an earlier call in another language.
            okButtonText = "D'ACCORD";

            updateMessage = "La nouvelle version est plus excitant, s'il vous plaît mettre à jour!";
        }
        else if(lang.equals("it")) {
            helpUsTitle = "Aiutaci";
            closeTodayText = "Chiudere gli annunci di oggi";

            apologyMessage = "Siamo così dispiaciuti per la pubblicità. Se non volete aiutarci, è possibile scegliere chiuderlo per oggi.";

            promptLabel = "Richiesta";
            upgradeMessage = "Nuova versione disponibile, aggiornare!";

            okButtonText = "OK";

            updateMessage = "La nuova versione è più emozionante, si prega di aggiornare!";
        }
        else if(lang.equals("de")) {
            helpUsTitle = "helfen Sie uns";
            closeTodayText = "Schließen heutige Anzeigen";

            apologyMessage = "Wir sind so leid für die Werbung. Wenn Sie nicht möchten, uns helfen, können Sie wählen, schließen Sie es für heute.";

            promptLabel = "prompt";
            upgradeMessage = "Neue Version verfügbar ist, führen Sie ein Upgrade!";

            okButtonText = "OK";

            updateMessage = "Die neue Version ist noch spannender, bitte aktualisieren!";
        }
        else if(lang.equals("es")) {
            helpUsTitle = "Ayudarnos";
            closeTodayText = "Cierre anuncios de hoy";

            apologyMessage = "Estamos tan mal por el anuncio. Si usted no quiere ayudarnos, puede elegir cerrar todo por hoy.";

            promptLabel = "Preguntar";
            upgradeMessage = "Nueva versión disponible, por favor, actualice!";

            okButtonText = "OK";

            updateMessage = "La nueva versión es más emocionante, por favor, actualice!";
        }
        else if(lang.equals("ru")) {
            // The Russian, Korean, Japanese, Thai, Hindi and Vietnamese texts use non-Latin or
            // accented characters, so whatever displays these fields must render Unicode.
            helpUsTitle = "Помощь с нами";
            closeTodayText = "Закрыть Сегодняшние объявления";

            apologyMessage = "Нам очень жаль для рекламы. Если вы не хотите помочь нам, вы можете выбрать его закрыть на сегодняшний день.";

            promptLabel = "подсказка";
            upgradeMessage = "Новая версия доступна, пожалуйста, обновите!";

            okButtonText = "ХОРОШО";

            updateMessage = "Новая версия является более захватывающим, пожалуйста, обновите!";
        }
        else if(lang.equals("ko")) {
            helpUsTitle = "우리를 도와";
            closeTodayText = "오늘의 광고를 닫습니다";

            apologyMessage = "우리는 광고에 대한 너무 죄송합니다. 당신이 우리를 도와하지 않으려면, 당신은 오늘을 닫을 수 있습니다.";

            promptLabel = "신속한";
            upgradeMessage = "새 버전을 사용할 수, 업그레이드하세요!";

            okButtonText = "그래";

            updateMessage = "새 버전이 더 흥분, 업데이트하십시오!";
        }
        else if(lang.equals("ja")) {
            helpUsTitle = "私たちを助ける";
            closeTodayText = "今日の広告を閉じる";

            apologyMessage = "私たちは広告のためにとても残念です。あなたが私たちを助けたくない場合は、今日のためにそれを閉じて選択することができます。";

            promptLabel = "プロンプト";
            upgradeMessage = "新バージョン利用できる、アップグレードしてください！";

            okButtonText = "OK";

            updateMessage = "新しいバージョンは、よりエキサイティングで、更新してください！";
        }
        else if(lang.equals("pt")) {
            helpUsTitle = "Ajude-nos";
            closeTodayText = "Fechar os anúncios de hoje";

            apologyMessage = "Lamentamos muito pela publicidade. Se não quiser nos ajudar, pode fechá-la por hoje.";

            promptLabel = "Prompt";
            upgradeMessage = "Nova versão disponível, por favor, atualize!";

            okButtonText = "ESTÁ BEM";

            updateMessage = "A nova versão é mais emocionante, por favor atualize!";
        }
        else if(lang.equals("th")) {
            helpUsTitle = "ช่วยเรา";
            closeTodayText = "ปิดโฆษณาวันนี้";

            apologyMessage = "เราจึงขอโทษสำหรับการโฆษณา หากคุณไม่ต้องการที่ช่วยให้เราสามารถเลือกปิดสำหรับวันนี้";

            promptLabel = "พร้อมรับคำ";
            upgradeMessage = "รุ่นใหม่ที่สามารถใช้ได้กรุณาอัพเกรด!";

            okButtonText = "ตกลง";

            updateMessage = "รุ่นใหม่เป็นที่น่าตื่นเต้นมากขึ้นโปรดอัปเดต!";
        }
        else if(lang.equals("hi")) {
            helpUsTitle = "हमें मदद";
            closeTodayText = "आज का विज्ञापन बंद करें";

            apologyMessage = "हम विज्ञापन के लिए माफ कर रहे हैं। आप हमारी मदद नहीं करना चाहते हैं, तो आप आज के लिए इसे बंद कर सकते हैं।";

            promptLabel = "शीघ्र";
            upgradeMessage = "नया संस्करण उपलब्ध है, अपग्रेड करें!";

            okButtonText = "ठीक";

            updateMessage = "नए संस्करण को और अधिक रोमांचक है, अपडेट कर लें!";
        }
        else if(lang.equals("ms")) {
            helpUsTitle = "bantuan Kami";
            closeTodayText = "Tutup iklan hari ini";

            apologyMessage = "Kami amat maaf untuk iklan itu. Jika anda tidak mahu membantu kami, anda boleh memilih menutupnya untuk hari ini.";

            promptLabel = "prompt";
            upgradeMessage = "Versi baru boleh didapati, sila upgrade!";

            okButtonText = "OKAY";

            updateMessage = "Versi baru yang lebih menarik, sila kemas kini!";
        }
        else if(lang.equals("id") || lang.equals("in")) {
            // Both "id" and "in" select Indonesian, because Java's Locale has reported Indonesian
            // with the legacy code "in" while newer releases report "id".
            helpUsTitle = "membantu Kami";
            closeTodayText = "Tutup Iklan Hari ini";

            apologyMessage = "Kami sangat menyesal untuk iklan. Jika Anda tidak ingin membantu kami, Anda dapat memilih menutupnya untuk hari ini.";

            promptLabel = "cepat";
            upgradeMessage = "Versi baru yang tersedia, silahkan upgrade!";

            okButtonText = "OKE";

            updateMessage = "Versi baru yang lebih menarik, perbarui!";
        }
        else if(lang.equals("vi")) {
            helpUsTitle = "Hãy giúp chúng tôi";
            closeTodayText = "Đóng quảng cáo ngày nay";

            apologyMessage = "Chúng tôi rất xin lỗi vì những lời quảng cáo. Nếu bạn không muốn giúp đỡ chúng tôi, bạn có thể chọn đóng nó cho ngày hôm nay.";

            promptLabel = "nhanh chóng";
            upgradeMessage = "Phiên bản mới có sẵn, hãy nâng cấp!";

            okButtonText = "ĐƯỢC";

            updateMessage = "Các phiên bản mới là thú vị hơn, vui lòng cập nhật!";
        }
        else if(lang.equals("tl")) {
            // This is the last branch; any unlisted code, e.g. "nl", falls past it and changes no
            // field.
            helpUsTitle = "Tulong sa Amin";
            closeTodayText = "Isara ang mga ad ngayong araw";

            apologyMessage = "Kami ay kaya paumanhin para sa advertisement. Kung hindi mo nais na tumulong sa amin, maaari mong piliin isara ito para sa araw na ito.";

            promptLabel = "Paalala";
            upgradeMessage = "May bagong bersyon, mangyaring mag-upgrade!";

            okButtonText =  "OK";

            updateMessage = "Ang bagong bersyon ay mas kapana-panabik, mangyaring i-update!";
        }
    }
}
