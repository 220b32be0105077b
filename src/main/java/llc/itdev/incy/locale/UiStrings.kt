/*
 * Declares the complete set of user-facing text as one interface, where each implementing class
 * returns the text for one language. Callers read a property or call a function on an
 * implementation. The interface holds no state of its own. Most members are plain properties. Four
 * are functions because their text depends on input: connectionStatusText maps a status word,
 * holidaySubtitle maps a key onto the holiday name properties, and txtRange and txtForKey leave
 * the whole mapping to implementations. Members with a getter body compile without an override, so
 * a language can be complete for the compiler while still showing English for those entries.
 */
package llc.itdev.incy.locale

/**
 * Localized UI strings. Members with a body hold English text; the others are
 * supplied by each language's implementation.
 */
interface UiStrings {
    /**
     * A getter body makes this an overridable default. An implementation that does not override it
     * inherits this exact English literal, so the entry appears in English in that language's UI.
     * Adding a new string with a default like this does not break existing implementations. Adding
     * one without a body does break them.
     */
    val searchHint: String get() = "Text, IP or domain"
    val filterAll: String get() = "All"
    val coreGroup: String get() = "Core"
    val networkGroup: String get() = "Network"
    val noMatchingEntries: String get() = "No matching entries"
    val copyMatches: String get() = "Copy matches"
    val exportAll: String get() = "Export all"
    val latestEntriesHint: String get() = "Latest entries in the selected file"
    val clearSearch: String get() = "Clear search"
    /**
     * From here on, members without a body are abstract. Every class implementing the interface
     * must override each one, or it fails to compile. So adding an abstract member here means
     * adding it to each implementation in the same change.
     */
    val logsTitle: String
    val logsEmpty: String
    val logsCopied: String
    val logsExported: String
    val logsExportFailed: String
    val openLogsFolder: String
    val clearLogs: String
    val logsCleared: String
    val autoScrollLabel: String
    val logLevelLabel: String
    val logFileLabel: String
    val refreshLogs: String
    val homeTitle: String
    val connectAction: String
    val disconnectAction: String
    val cancelAction: String
    val currentServerLabel: String
    val noServerSelected: String
    val selectServerHint: String
    val connectionTimeLabel: String

    /**
     * Matches status against exact upper-case words. A lowercase "connected" or any unlisted word
     * falls through to "Disconnected". The name is used only for "CONNECTED" and the error only
     * for "ERROR"; both are ignored for other statuses. Example: ("CONNECTED", "Tokyo", null)
     * gives "Connected to Tokyo", while ("CONNECTED", null, null) gives "Connected". ("ERROR",
     * null, "timeout") gives "Connection error: timeout". Since it has a body, an implementation
     * that does not override it shows these English phrases.
     */
    fun connectionStatusText(status: String, name: String?, error: String?): String = when (status) {
        "CONNECTED" -> name?.let { "Connected to $it" } ?: "Connected"
        "CONNECTING" -> "Connecting"
        "RECONNECTING" -> "Reconnecting"
        "DISCONNECTING" -> "Disconnecting"
        "ERROR" -> error?.let { "Connection error: $it" } ?: "Connection error"
        else -> "Disconnected"
    }
    /**
     * These three defaults sit between abstract members, so a language that overrides only the
     * abstract ones still shows English for the toggle hint, the list label and the single word
     * "server".
     */
    val vpnToggleHint: String get() = "Connect or disconnect the VPN"
    val serverListLabel: String get() = "Server list"
    val serverWord: String get() = "server"
    /**
     * Ping and server list actions are abstract, so each language must supply them.
     */
    val pingLabel: String
    val pingTimeout: String
    val pingAllServers: String
    val sortByPing: String
    val sortByName: String
    val refreshSubscriptionAction: String
    val deleteServerAction: String
    val editServerAction: String
    val duplicateServerAction: String
    /**
     * These three results of a subscription refresh have English defaults. The subscription fields
     * that follow are abstract.
     */
    val subscriptionUpdated: String get() = "Subscription updated"
    val alreadyUpToDate: String get() = "Already up to date"
    val updateError: String get() = "Update error"
    val subscriptionsTitle: String
    val subscriptionUrlLabel: String
    val subscriptionNameLabel: String
    val updateIntervalLabel: String
    val autoUpdateLabel: String
    val lastUpdatedLabel: String
    val expiresLabel: String
    val trafficUsedLabel: String
    val trafficLeftLabel: String
    val unlimitedLabel: String
    val deleteSubscriptionAction: String
    val deleteSubscriptionConfirm: String
    val editSubscriptionAction: String
    val updateAllSubscriptions: String
    val updatingSubscriptions: String
    val noSubscriptions: String
    val supportLinkLabel: String
    val websiteLabel: String
    val announcementLabel: String
    val serversCountLabel: String
    /**
     * This is a function rather than a property because the text depends on both bounds. The
     * interface imposes no order, range or check on from and to; any such handling lives in the
     * implementation.
     */
    fun txtRange(from: Int, to: Int): String
    val settingsTitle: String
    val generalSection: String
    val languageLabel: String
    val themeLabel: String
    val themeSystem: String
    val themeLight: String
    val themeDark: String
    val launchAtStartupLabel: String
    val launchAtStartupHint: String
    val autoConnectLabel: String
    val autoConnectHint: String
    val minimizeToTrayLabel: String
    val minimizeToTrayHint: String
    val notificationsLabel: String
    val notificationsHint: String
    val routingSection: String
    val routingModeLabel: String
    val routingModeGlobal: String
    val routingModeRules: String
    val routingModeDirect: String
    val bypassLanLabel: String
    val bypassLanHint: String
    val bypassLocalDomainsLabel: String
    val bypassLocalDomainsHint: String
    val proxyModeLabel: String
    val tunModeLabel: String
    val systemProxyLabel: String
    val tunModeHint: String
    val systemProxyHint: String
    val dnsSection: String
    val dnsServerLabel: String
    val dnsServerHint: String
    val fakeDnsLabel: String
    val fakeDnsHint: String
    val ipv6Label: String
    val ipv6Hint: String
    val mtuLabel: String
    val mtuHint: String
    val socksPortLabel: String
    val httpPortLabel: String
    val portInUseError: String
    val allowLanConnectionsLabel: String
    val allowLanConnectionsHint: String
    val sniffingLabel: String
    val sniffingHint: String
    val muxLabel: String
    val muxHint: String
    val fragmentLabel: String
    val fragmentHint: String
    val customRulesLabel: String
    val customRulesHint: String
    val directDomainsLabel: String
    val proxyDomainsLabel: String
    val blockedDomainsLabel: String
    val domainsInputHint: String
    val routingProfilesLabel: String
    val resetRoutingAction: String
    val resetRoutingConfirm: String
    /**
     * This is a lookup by string key with no default body. What an unmatched key returns is
     * decided by each implementation, unlike holidaySubtitle, whose fallback is fixed here.
     */
    fun txtForKey(key: String): String
    val killSwitchLabel: String
    val killSwitchHint: String
    val killSwitchEnabled: String
    val killSwitchDisabled: String
    val killSwitchActiveWarning: String
    val resetKillSwitchAction: String
    val killSwitchResetDone: String
    val allowLanWithKillSwitch: String
    val killSwitchAdminRequired: String
    val killSwitchBlockedNotice: String
    val killSwitchLearnMore: String
    /**
     * Only this kill switch message has an English default; the other kill switch entries above it
     * are abstract.
     */
    val killSwitchResetError: String get() = "Could not reset Kill Switch"
    val aboutSection: String
    val versionLabel: String
    val checkForUpdatesAction: String
    val checkingForUpdates: String
    val updateAvailable: String
    val noUpdatesAvailable: String
    val downloadUpdateAction: String
    val downloadingUpdate: String
    val installUpdateAction: String
    val updateFailed: String
    val releaseNotesLabel: String
    val coreVersionLabel: String
    val supportSection: String
    val contactSupportAction: String
    val privacyPolicyLabel: String
    val termsOfUseLabel: String
    val licensesLabel: String
    val copyDiagnosticsAction: String
    val diagnosticsCopied: String
    val trayShowWindow: String
    val trayQuit: String
    val trayConnect: String
    val trayDisconnect: String
    val trayServersMenu: String
    val trayStatusLabel: String
    val quitConfirm: String
    val quitConfirmHint: String
    val yesAction: String
    val noAction: String
    val okAction: String
    val saveAction: String
    val closeAction: String
    val deleteAction: String
    val editAction: String
    val copyAction: String
    val pasteAction: String
    val copiedToClipboard: String
    val retryAction: String
    val doneAction: String
    val backAction: String
    val nextAction: String
    val openAction: String
    val shareAction: String
    val resetAction: String
    val appearanceSection: String
    val showDockIconLabel: String
    /**
     * The two menu bar entries have English defaults, while the neighbouring showDockIconLabel is
     * abstract. A language that overrides only the abstract members therefore pairs its own Dock
     * label with these English lines.
     */
    val hideMenuBarIconLabel: String get() = "Hide menu bar icon"
    val hideMenuBarIconDetail: String get() = "After restarting INCY. The Dock icon remains available."
    val windowSection: String
    val startMinimizedLabel: String
    val startMinimizedHint: String
    val closeToTrayLabel: String
    val closeToTrayHint: String
    val alwaysOnTopLabel: String
    val compactModeLabel: String
    val compactModeHint: String
    val fontSizeLabel: String
    val accentColorLabel: String
    val showFlagsLabel: String
    val showFlagsHint: String
    val speedGraphLabel: String
    val speedGraphHint: String
    val uploadLabel: String
    val downloadLabel: String
    val totalTrafficLabel: String
    val sessionTrafficLabel: String
    val resetStatisticsAction: String
    val statisticsSection: String
    val ipAddressLabel: String
    val locationLabel: String
    val checkIpAction: String
    val checkingIp: String
    val ipCheckFailed: String
    val latencyLabel: String
    val millisecondsUnit: String
    val secondsUnit: String
    val minutesUnit: String
    val hoursUnit: String
    val daysUnit: String
    val bytesUnit: String
    val kilobytesUnit: String
    val megabytesUnit: String
    val gigabytesUnit: String
    val terabytesUnit: String
    val perSecondSuffix: String
    val justNowLabel: String
    val neverLabel: String
    val notAvailableLabel: String
    val protocolLabel: String
    val transportLabel: String
    val securityLabel: String
    val addressLabel: String
    val portLabel: String
    val userIdLabel: String
    val passwordLabel: String
    val encryptionLabel: String
    val flowLabel: String
    val sniLabel: String
    val fingerprintLabel: String
    val publicKeyLabel: String
    val shortIdLabel: String
    val spiderXLabel: String
    val alpnLabel: String
    val pathLabel: String
    val hostLabel: String
    val serviceNameLabel: String
    val allowInsecureLabel: String
    /**
     * Both hardware acceleration entries default to English, but renderingSection and
     * renderingRestartHint below are abstract. The detail text tells the user that a full quit and
     * relaunch is needed.
     */
    val hardwareAccelerationLabel: String get() = "Hardware acceleration"
    val hardwareAccelerationHint: String get() = "If FreeSync/G-Sync causes stuttering, try turning this off. Then quit INCY from the tray and open it again. Software rendering may use more CPU."
    val renderingSection: String
    val renderingRestartHint: String
    /**
     * The reduce-motion label and hint are English defaults placed after the abstract rendering
     * entries.
     */
    val reduceMotionLabel: String get() = "Reduce motion"
    val reduceMotionHint: String get() = "Turn off animations and moving effects"
    val advancedSection: String
    val coreSection: String
    val coreLogLevelLabel: String
    val coreLogLevelHint: String
    val restartCoreAction: String
    val coreRestarted: String
    val coreStartFailed: String
    val coreStopped: String
    val geoFilesLabel: String
    val updateGeoFilesAction: String
    val geoFilesUpdated: String
    val geoFilesUpdateFailed: String
    val customConfigLabel: String
    val customConfigHint: String
    val importConfigAction: String
    val exportConfigAction: String
    val configExported: String
    val configImported: String
    val configImportFailed: String
    val backupSection: String
    val createBackupAction: String
    val restoreBackupAction: String
    val backupCreated: String
    val backupRestored: String
    val backupRestoreFailed: String
    val resetSettingsAction: String
    val resetSettingsConfirm: String
    val settingsReset: String
    val warpLabel: String
    val warpHint: String
    val warpRegisterAction: String
    val warpRegistered: String
    val warpRegisterFailed: String
    val warpLicenseKeyLabel: String
    val chainProxyLabel: String
    val chainProxyHint: String
    val outboundLabel: String
    val inboundLabel: String
    val balancerLabel: String
    val balancerHint: String
    val fallbackServerLabel: String
    val healthCheckLabel: String
    val healthCheckHint: String
    val healthCheckUrlLabel: String
    val healthCheckIntervalLabel: String
    val reconnectOnFailureLabel: String
    val reconnectOnFailureHint: String
    val reconnectAttemptsLabel: String
    val connectionTimeoutLabel: String
    val connectionTimeoutHint: String
    val testUrlLabel: String
    val speedTestAction: String
    val speedTestRunning: String
    val speedTestResult: String
    val speedTestFailed: String
    val networkChangedNotice: String
    val noInternetNotice: String
    val captivePortalNotice: String
    val vpnPermissionDenied: String
    val adminRightsRequired: String
    val adminRightsHint: String
    val serviceInstallAction: String
    val serviceInstalled: String
    val serviceInstallFailed: String
    val serviceUninstallAction: String
    val serviceRunning: String
    val serviceNotRunning: String
    val driverMissingError: String
    val driverInstallAction: String
    val firewallConflictWarning: String
    val antivirusConflictWarning: String
    val otherVpnConflictWarning: String
    val proxyConflictWarning: String
    val portConflictWarning: String
    val dismissAction: String
    val learnMoreAction: String
    val openSettingsAction: String
    val showDetailsAction: String
    val hideDetailsAction: String
    val errorDetailsLabel: String
    val copyErrorAction: String
    val reportProblemAction: String
    val feedbackSent: String
    val feedbackFailed: String
    val feedbackHint: String
    val emailLabel: String
    val messageLabel: String
    val sendAction: String
    /**
     * The holiday theme label, hint, off option and defaultHolidaySubtitle are abstract.
     * defaultHolidaySubtitle is also what holidaySubtitle returns for any key it does not list.
     */
    val holidayThemeLabel: String
    val holidayThemeHint: String
    val holidayThemeOff: String
    val defaultHolidaySubtitle: String
    /**
     * These eight names are exactly what holidaySubtitle returns for its eight listed keys. For
     * example, "holiday.feb23.subtitle" gives fatherlandDayGarland and "holiday.march8.subtitle"
     * gives womensDayGarland. Because holidaySubtitle reads them through their getters, an
     * implementation that overrides one of these properties changes the subtitle as well. It does
     * not need to override holidaySubtitle itself.
     */
    val lunarNewYearLanterns: String get() = "Lunar New Year lanterns"
    val midAutumnLanterns: String get() = "Mid-Autumn lanterns"
    val nowruzDecorations: String get() = "Nowruz decorations"
    val womensDayGarland: String get() = "International Women's Day garland"
    val fatherlandDayGarland: String get() = "Defender of the Fatherland Day garland"
    val fourthOfJulyLights: String get() = "Fourth of July lights"
    val halloweenLights: String get() = "Halloween lights"
    val thanksgivingLights: String get() = "Thanksgiving lights"

    // Unknown keys fall back to the default holiday subtitle.
    fun holidaySubtitle(key: String): String = when (key) {
        "holiday.lunarNewYear.subtitle" -> lunarNewYearLanterns
        "holiday.midAutumn.subtitle" -> midAutumnLanterns
        "holiday.nowruz.subtitle" -> nowruzDecorations
        "holiday.halloween.subtitle" -> halloweenLights
        "holiday.thanksgiving.subtitle" -> thanksgivingLights
        "holiday.feb23.subtitle" -> fatherlandDayGarland
        "holiday.march8.subtitle" -> womensDayGarland
        "holiday.independenceDay.subtitle" -> fourthOfJulyLights
        else -> defaultHolidaySubtitle
    }
    /**
     * The split tunnelling section returns to abstract members that each language must provide.
     */
    val splitTunnelingSection: String
    val splitTunnelingLabel: String
    val splitTunnelingHint: String
    val splitModeLabel: String
    val splitModeBypass: String
    val splitModeOnly: String
    val splitModeBypassHint: String
    val splitModeOnlyHint: String
    val applicationsLabel: String
    val addApplicationAction: String
    val noApplicationRules: String
    val runningProcessesLabel: String
    val refreshProcesses: String
    val loadingProcesses: String
    val browseAction: String
    val executableFilesFilter: String
    val ruleTypeLabel: String
    val ruleValueLabel: String
    val ruleExistsError: String
    val invalidRuleError: String
    val exportRulesAction: String
    val importRulesAction: String
    /**
     * The label ends in a single ellipsis character rather than three dots. An override that
     * changes the punctuation alters the visible width of the label.
     */
    val addButton: String get() = "Add…"
    val byPathLabel: String get() = "By path"
    val filenameLabel: String get() = "Filename"
    val fullPathLabel: String get() = "Full path"
    val pathOrNameLegacyLabel: String get() = "Path or name · legacy"
    val folderPrefixLegacyLabel: String get() = "Folder prefix · legacy"
    /**
     * This hint says filename rules match every executable sharing that name, and that they apply
     * only after reconnecting in TUN mode. A translation should keep both conditions, since the
     * text is the only place the UI states them.
     */
    val filenameRuleHint: String get() = "Applies after reconnecting in TUN mode. Filename matches every executable with that name; add differently named helpers separately."
    val selectExecutablesHint: String get() = "Select executables, then add them. Processes sharing one executable are grouped. Protected or exited processes may be unavailable."
    val searchAppsHint: String get() = "Search by name or words in the path"
    val removeRuleLabel: String get() = "Remove rule"
    /**
     * The message names the two accepted clipboard forms: an export from this app, or one path or
     * name per line.
     */
    val clipboardImportError: String get() = "Could not import rules from the clipboard. Use an INCY export or one path/name per line."
    val rulesImported: String get() = "Rules imported"
    val applicationsLoadError: String get() = "Could not load applications. Try refreshing."
    val selectedApplications: String get() = "Selected applications"
    val importExportLabel: String get() = "Import / export"
    val removeAllRulesConfirm: String get() = "Remove all application rules?"
    /**
     * Server sharing, selection and editing strings are abstract again, through pinnedLabel.
     */
    val shareServerAction: String
    val copyLinkAction: String
    val linkCopied: String
    val exportServersAction: String
    val serversExported: String
    val deleteServerConfirm: String
    val deleteServersConfirm: String
    val selectAllAction: String
    val deselectAllAction: String
    val selectedCount: String
    val searchServersHint: String
    val noServersFound: String
    val noServersYet: String
    val addFirstServerHint: String
    val favoritesLabel: String
    val addToFavorites: String
    val removeFromFavorites: String
    val groupByCountry: String
    val groupBySubscription: String
    val expandAllAction: String
    val collapseAllAction: String
    val renameAction: String
    val renameServerTitle: String
    val moveUpAction: String
    val moveDownAction: String
    val serverDetailsTitle: String
    val serverNameLabel: String
    val serverAddressLabel: String
    val serverPortLabel: String
    val invalidAddressError: String
    val invalidPortError: String
    val requiredFieldError: String
    val serverSaved: String
    val serverDeleted: String
    val serversDeleted: String
    val undoAction: String
    val testConnectionAction: String
    val testingConnection: String
    val connectionSucceeded: String
    val connectionFailed: String
    val pingFailed: String
    val lastPingLabel: String
    val autoSelectServerLabel: String
    val autoSelectServerHint: String
    val bestServerLabel: String
    val randomServerLabel: String
    val recentServersLabel: String
    val clearRecentAction: String
    val pinnedLabel: String
    /**
     * The QR, loading and add-server strings below all have English defaults, so no implementation
     * is forced to translate them.
     */
    val qrScanHint: String get() = "Scan this QR code to import"
    val qrSaveError: String get() = "Failed to save QR"
    val saveAsPngLabel: String get() = "Save as PNG"
    val saveQrLabel: String get() = "Save QR code"
    /**
     * This is a format pattern with one %s placeholder for a single argument. For example, "Saved
     * to %s".format("/tmp/qr.png") gives "Saved to /tmp/qr.png". An override must keep exactly one
     * %s, or formatting with one argument throws or drops the value.
     */
    val savedToFormat: String get() = "Saved to %s"
    /**
     * This pattern uses one %s after an em dash. For example, formatting with "Tokyo" gives "QR
     * code — Tokyo". The same single-placeholder rule applies to overrides.
     */
    val qrTitleFormat: String get() = "QR code — %s"
    val showQrLabel: String get() = "Show QR code"
    val loadingServers: String get() = "Loading servers…"
    val tapToRefresh: String get() = "Tap to refresh"
    val viewConfigLabel: String get() = "View config"
    val copyJsonLabel: String get() = "Copy JSON"
    val linkInputHint: String get() = "Link, config or subscription URL"
    val linkInputPlaceholder: String get() = "vless://… or https://…"
    /**
     * This list names the link and config formats the input accepts. Translations should keep the
     * protocol names as written, since they are identifiers rather than words.
     */
    val supportedFormatsHint: String get() = "Subscription URL, vless, vmess, trojan, ss, hysteria2, WireGuard / AmneziaWG, incy:// link or xray JSON"
    val unrecognizedLinkError: String get() = "Couldn't recognise this link. Check that it was copied in full."
    val serverLabel: String get() = "Server"
    val subscriptionLabel: String get() = "Subscription"
    val severalServers: String get() = "Several servers"
    val routingProfileLabel: String get() = "Routing profile"
    val addServerLabel: String get() = "Add server"
    val addSubscriptionLabel: String get() = "Add subscription"
    val importServersLabel: String get() = "Import servers"
    val importProfileLabel: String get() = "Import profile"
    val addingInProgress: String get() = "Adding…"
    val nameOptionalLabel: String get() = "Name (optional)"
    val autoFilledHint: String get() = "Filled in automatically"
    val clipboardFormat: String get() = "Clipboard: %s"
    val manualSetupLabel: String get() = "Manual setup"
    val noQrInImageError: String get() = "No QR code found in the image"
    val fileReadError: String get() = "Couldn't read the file"
    /**
     * This text describes the key bindings: Enter adds an entry and Shift+Enter inserts a new
     * line. Translations should keep the key names so the hint still matches the keys.
     */
    val newLineHint: String get() = "Enter — add · Shift+Enter — new line"
    val clearFieldLabel: String get() = "Clear field"
}
