/*
 * Translations for the home window. Each object overrides only some texts of EnglishStrings, and
 * every text it leaves alone stays English. Each language overrides the title, the two button
 * labels, the status text and the default holiday subtitle, plus only the holiday subtitles its
 * languages use. The status phrases are passed to statusText by position, so every language lists
 * them in the same order.
 */
package llc.itdev.incy.locale

/**
 * The translated languages: the home window's texts and the subtitles of the holidays that
 * HolidayCalendar lists for each; everything else stays English.
 */
object RuStrings : EnglishStrings() {
    override val homeTitle = "Главная"
    override val connectAction = "Подключить"
    override val disconnectAction = "Отключить"
    /**
     * The eight phrases go in this order: connected, connected with a value, connecting,
     * reconnecting, disconnecting, error, error with a value, and disconnected. Each %s marks
     * where the value is inserted.
     */
    override fun connectionStatusText(status: String, name: String?, error: String?) = statusText(
        status, name, error, "Подключено", "Подключено к %s", "Подключение", "Переподключение",
        "Отключение", "Ошибка подключения", "Ошибка подключения: %s", "Отключено",
    )
    override val defaultHolidaySubtitle = "Новогодняя гирлянда"
    override val womensDayGarland = "Гирлянда к 8 Марта"
    override val fatherlandDayGarland = "Гирлянда ко Дню защитника Отечества"
}

/**
 * Chinese overrides the Lunar New Year and Mid-Autumn subtitles, and nothing for Women's Day or
 * Fatherland Day.
 */
object ZhStrings : EnglishStrings() {
    override val homeTitle = "首页"
    override val connectAction = "连接"
    override val disconnectAction = "断开连接"
    override fun connectionStatusText(status: String, name: String?, error: String?) = statusText(
        status, name, error, "已连接", "已连接到 %s", "正在连接", "正在重新连接",
        "正在断开", "连接错误", "连接错误：%s", "未连接",
    )
    override val defaultHolidaySubtitle = "新年彩灯"
    override val lunarNewYearLanterns = "春节灯笼"
    override val midAutumnLanterns = "中秋灯笼"
}

/**
 * Persian overrides only the Nowruz subtitle besides the default one.
 */
object FaStrings : EnglishStrings() {
    override val homeTitle = "خانه"
    override val connectAction = "اتصال"
    override val disconnectAction = "قطع اتصال"
    override fun connectionStatusText(status: String, name: String?, error: String?) = statusText(
        status, name, error, "متصل", "متصل به %s", "در حال اتصال", "در حال اتصال مجدد",
        "در حال قطع اتصال", "خطای اتصال", "خطای اتصال: %s", "قطع",
    )
    override val defaultHolidaySubtitle = "ریسه‌ی سال نو"
    override val nowruzDecorations = "تزئینات نوروزی"
}

/**
 * Korean overrides the same two lantern subtitles as Chinese.
 */
object KoStrings : EnglishStrings() {
    override val homeTitle = "홈"
    override val connectAction = "연결"
    override val disconnectAction = "연결 해제"
    override fun connectionStatusText(status: String, name: String?, error: String?) = statusText(
        status, name, error, "연결됨", "%s에 연결됨", "연결 중", "다시 연결 중",
        "연결 해제 중", "연결 오류", "연결 오류: %s", "연결 안 됨",
    )
    override val defaultHolidaySubtitle = "새해 장식 전구"
    override val lunarNewYearLanterns = "설날 등불"
    override val midAutumnLanterns = "추석 등불"
}

/**
 * Turkmen, Uzbek, Azerbaijani and Kazakh each override Nowruz and Women's Day; Fatherland Day
 * stays English for them.
 */
object TkStrings : EnglishStrings() {
    override val homeTitle = "Baş sahypa"
    override val connectAction = "Birikmek"
    override val disconnectAction = "Aýyrmak"
    override fun connectionStatusText(status: String, name: String?, error: String?) = statusText(
        status, name, error, "Birikdi", "Birikdi: %s", "Birikýär", "Täzeden birikýär",
        "Aýrylýar", "Birikme ýalňyşlygy", "Birikme ýalňyşlygy: %s", "Birikmedik",
    )
    /**
     * The default subtitle is shown for a holiday whose messageKey has no override of its own in
     * this language.
     */
    override val defaultHolidaySubtitle = "Täze ýyl çyralary"
    override val nowruzDecorations = "Nowruz bezegleri"
    override val womensDayGarland = "8-nji mart çyralary"
}

object UzStrings : EnglishStrings() {
    override val homeTitle = "Bosh sahifa"
    override val connectAction = "Ulanish"
    override val disconnectAction = "Uzish"
    override fun connectionStatusText(status: String, name: String?, error: String?) = statusText(
        status, name, error, "Ulangan", "Ulangan: %s", "Ulanmoqda", "Qayta ulanmoqda",
        "Uzilmoqda", "Ulanish xatosi", "Ulanish xatosi: %s", "Ulanmagan",
    )
    override val defaultHolidaySubtitle = "Yangi yil girlyandasi"
    override val nowruzDecorations = "Navroʻz bezaklari"
    override val womensDayGarland = "8-mart girlyandasi"
}

object AzStrings : EnglishStrings() {
    override val homeTitle = "Əsas"
    override val connectAction = "Qoşul"
    override val disconnectAction = "Ayrıl"
    override fun connectionStatusText(status: String, name: String?, error: String?) = statusText(
        status, name, error, "Qoşulub", "Qoşulub: %s", "Qoşulur", "Yenidən qoşulur",
        "Ayrılır", "Qoşulma xətası", "Qoşulma xətası: %s", "Qoşulmayıb",
    )
    override val defaultHolidaySubtitle = "Yeni il girləndi"
    override val nowruzDecorations = "Novruz bəzəkləri"
    override val womensDayGarland = "8 Mart girləndi"
}

/**
 * Kazakh strings are written in Cyrillic, while Turkmen, Uzbek and Azerbaijani use Latin letters.
 */
object KkStrings : EnglishStrings() {
    override val homeTitle = "Басты бет"
    override val connectAction = "Қосылу"
    override val disconnectAction = "Ажырату"
    override fun connectionStatusText(status: String, name: String?, error: String?) = statusText(
        status, name, error, "Қосылды", "Қосылды: %s", "Қосылуда", "Қайта қосылуда",
        "Ажыратылуда", "Қосылу қатесі", "Қосылу қатесі: %s", "Ажыратылған",
    )
    override val defaultHolidaySubtitle = "Жаңа жылдық гирлянда"
    override val nowruzDecorations = "Наурыз безендіруі"
    override val womensDayGarland = "8 Наурыз гирляндасы"
}
