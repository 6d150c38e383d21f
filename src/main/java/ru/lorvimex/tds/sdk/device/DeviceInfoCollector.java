package ru.lorvimex.tds.sdk.device;

import com.fasterxml.jackson.databind.ObjectMapper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.util.SystemServiceLookup;

/**
 * Builds the list of device parameters, each tagged with an id such as "C001" or "A042". Each item
 * has the permissions it needs and a reader that fills item.value. Readers only assign item.value.
 * When a service or setting is absent they either leave it untouched or set it to null. The shown
 * readers never fill in a default.
 */
public final class DeviceInfoCollector {

    /**
     * Items are kept in registration order. Each item's value is written in place by its reader.
     */
    public final List<DeviceInfoItem> items = new ArrayList<>();
    /**
     * TreeMap iterates in sorted key order, whatever order keys were put in.
     */
    public final Map<String, String> cachedValues = new TreeMap<>();
    /**
     * Also a TreeMap, so iteration is in key order.
     */
    public final Map<String, String> fixedValues = new TreeMap<>();
    public final ObjectMapper handler;
    public final Context context;

    /**
     * The service managers used by the telephony, Wi-Fi and Bluetooth readers are looked up once,
     * here. The lambdas capture them, so a null manager stays null for the life of this collector.
     */
    public DeviceInfoCollector(ObjectMapper handler,
                               Context context,
                               String appName,
                               String appVersion,
                               Locale locale) {
        this.handler = handler;
        this.context = context;

        // Registration order is the order of items. It is not sorted by id: A070 and A072 are
        // added inside registerDeviceItems, between A089 and A091. Anything that depends on list
        // position sees that order.
        registerConfigItems(context.getPackageName(), appName, appVersion, locale);
        registerTelephonyItems();
        registerWifiItems();
        registerBluetoothItems();
        registerCoreItems();
        registerMiscItems();
        registerHardwareItems();
        registerDeviceItems();
        registerSystemItems();
        registerSettingsItems();
        registerAuxiliaryItems();
        registerTailItems();
        registerExtraItems();
        registerLegacyItems();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerConfigItems(String packageName, String appName,
                                          String appVersion, Locale locale) {
        items.add(new DeviceInfoItem("C001", null, DeviceInfoCollector::readPlatform));
        items.add(new DeviceInfoItem("C002", null, DeviceInfoCollector::readModel));
        items.add(new DeviceInfoItem("C003", null, DeviceInfoCollector::readOsName));
        items.add(new DeviceInfoItem("C004", null, DeviceInfoCollector::readOsVersion));
        items.add(new DeviceInfoItem("C005", null, item -> readLocale(locale, item)));
        items.add(new DeviceInfoItem("C006", null, DeviceInfoCollector::readTimeZone));
        items.add(new DeviceInfoItem("C007", null, this::readAndroidId));
        items.add(new DeviceInfoItem("C008", null, this::readScreenResolution));

        // Bluetooth permission is required only for the adapter name item in this group.
        String[] bt_permission = {Manifest.permission.BLUETOOTH};
        items.add(new DeviceInfoItem("C009", bt_permission, DeviceInfoCollector::readDeviceName));

        // Both network permissions are listed. The match mode comes from the three-argument
        // constructor.
        String[] ip_permissions = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
        items.add(new DeviceInfoItem("C010", ip_permissions, DeviceInfoCollector::readLocalIpAddress));

        String[] loc_permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Coarse or fine location is enough for C011/C012 (ANY). Other items use the constructor
        // without a match mode.
        items.add(new DeviceInfoItem("C011", loc_permissions, DeviceInfoItem.PermissionMatch.ANY, this::readLatitude));
        items.add(new DeviceInfoItem("C012", loc_permissions, DeviceInfoItem.PermissionMatch.ANY, this::readLongitude));

        items.add(new DeviceInfoItem("C013", null, item -> readPackageName(packageName, item)));
        items.add(new DeviceInfoItem("C014", null, item -> readAppName(appName, item)));
        items.add(new DeviceInfoItem("C015", null, item -> readAppVersion(appVersion, item)));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerTelephonyItems() {

        // From API 26 on, READ_PHONE_NUMBERS is added to the list. Below 26 the list has only two
        // entries. The match mode comes from the three-argument constructor, not from here.
        String[] phone_permissions;
         if (Build.VERSION.SDK_INT >= 26)
             phone_permissions = new String[]{ Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS };
         else
             phone_permissions = new String[]{ Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE };

        // Either manager may be null. Every telephony reader checks for null and then leaves the
        // value unset.
        final TelephonyManager telephonyManager = (TelephonyManager) SystemServiceLookup.getService(context, Context.TELEPHONY_SERVICE);
        final TelecomManager telecomManager = (TelecomManager) SystemServiceLookup.getService(context, Context.TELECOM_SERVICE);

        items.add(new DeviceInfoItem("A001", phone_permissions, item -> readDeviceId(telephonyManager, item)));
        items.add(new DeviceInfoItem("A002", phone_permissions, item -> readSubscriberId(telephonyManager, item)));
        items.add(new DeviceInfoItem("A003", phone_permissions, item -> readDeviceSoftwareVersion(telephonyManager, item)));
        items.add(new DeviceInfoItem("A004", phone_permissions, item -> readGroupIdLevel1(telephonyManager, item)));
        items.add(new DeviceInfoItem("A005", phone_permissions, item -> readLine1Number(telephonyManager, item)));
        items.add(new DeviceInfoItem("A006", phone_permissions, item -> readMmsUaProfUrl(telephonyManager, item)));
        items.add(new DeviceInfoItem("A007", phone_permissions, item -> readMmsUserAgent(telephonyManager, item)));
        items.add(new DeviceInfoItem("A008", phone_permissions, item -> readNetworkCountryIso(telephonyManager, item)));
        items.add(new DeviceInfoItem("A009", phone_permissions, item -> readNetworkOperator(telephonyManager, item)));
        items.add(new DeviceInfoItem("A010", phone_permissions, item -> readNetworkOperatorName(telephonyManager, item)));
        items.add(new DeviceInfoItem("A011", phone_permissions, item -> readNetworkType(telephonyManager, item)));
        items.add(new DeviceInfoItem("A012", phone_permissions, item -> readPhoneCount(telephonyManager, item)));
        items.add(new DeviceInfoItem("A013", phone_permissions, item -> readPhoneType(telephonyManager, item)));
        items.add(new DeviceInfoItem("A014", phone_permissions, item -> readSimCountryIso(telephonyManager, item)));
        items.add(new DeviceInfoItem("A015", phone_permissions, item -> readSimOperator(telephonyManager, item)));
        items.add(new DeviceInfoItem("A016", phone_permissions, item -> readSimOperatorName(telephonyManager, item)));
        items.add(new DeviceInfoItem("A017", phone_permissions, item -> readSimSerialNumber(telephonyManager, item)));
        items.add(new DeviceInfoItem("A018", phone_permissions, item -> readSimState(telephonyManager, item)));
        items.add(new DeviceInfoItem("A019", phone_permissions, item -> readVoiceMailAlphaTag(telephonyManager, item)));
        items.add(new DeviceInfoItem("A020", phone_permissions, item -> readVoiceMailNumber(telephonyManager, item)));
        items.add(new DeviceInfoItem("A021", phone_permissions, item -> readHasIccCard(telephonyManager, item)));
        items.add(new DeviceInfoItem("A022", phone_permissions, item -> readHearingAidSupported(telephonyManager, item)));
        items.add(new DeviceInfoItem("A023", phone_permissions, item -> readNetworkRoaming(telephonyManager, item)));
        items.add(new DeviceInfoItem("A024", phone_permissions, item -> readSmsCapable(telephonyManager, item)));
        // A025 gets both managers because the telecom answer replaces the telephony one on API 28
        // and above.
        items.add(new DeviceInfoItem("A025", phone_permissions, item -> readTtySupported(telephonyManager, telecomManager, item)));
        items.add(new DeviceInfoItem("A026", phone_permissions, item -> readVoiceCapable(telephonyManager, item)));
        items.add(new DeviceInfoItem("A027", phone_permissions, item -> readWorldPhone(telephonyManager, item)));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerWifiItems() {
        String[] wifi_permissions = {Manifest.permission.ACCESS_WIFI_STATE};
        // Looked up through the application context rather than the given context.
        final WifiManager wm = (WifiManager) SystemServiceLookup.getService(context.getApplicationContext(), Context.WIFI_SERVICE);

        items.add(new DeviceInfoItem("A028", wifi_permissions, item -> readMacAddress(wm, item)));
        items.add(new DeviceInfoItem("A029", wifi_permissions, item -> readBssid(wm, item)));
        items.add(new DeviceInfoItem("A030", wifi_permissions, item -> readSsid(wm, item)));
        items.add(new DeviceInfoItem("A031", wifi_permissions, item -> readWifiNetworkId(wm, item)));
        items.add(new DeviceInfoItem("A032", wifi_permissions, item -> read5GHzBandSupported(wm, item)));
        items.add(new DeviceInfoItem("A033", wifi_permissions, item -> readDeviceToApRttSupported(wm, item)));
        items.add(new DeviceInfoItem("A034", wifi_permissions, item -> readEnhancedPowerReportingSupported(wm, item)));
        items.add(new DeviceInfoItem("A035", wifi_permissions, item -> readP2pSupported(wm, item)));
        items.add(new DeviceInfoItem("A036", wifi_permissions, item -> readPreferredNetworkOffloadSupported(wm, item)));
        items.add(new DeviceInfoItem("A037", wifi_permissions, item -> readScanAlwaysAvailable(wm, item)));
        items.add(new DeviceInfoItem("A038", wifi_permissions, item -> readTdlsSupported(wm, item)));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerBluetoothItems() {
        String[] bluetooth_permissions = {Manifest.permission.BLUETOOTH};
        // May be null. The Bluetooth readers also check for a null adapter before reading.
        final BluetoothManager bm = (BluetoothManager) SystemServiceLookup.getService(context.getApplicationContext(), Context.BLUETOOTH_SERVICE);

        items.add(new DeviceInfoItem("A039", bluetooth_permissions, item -> readBluetoothAddress(bm, item)));
        items.add(new DeviceInfoItem("A040", bluetooth_permissions, item -> readBondedDevices(bm, item)));
        items.add(new DeviceInfoItem("A041", bluetooth_permissions, item -> readBluetoothEnabled(bm, item)));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerCoreItems() {
        items.add(new DeviceInfoItem("A042", null, DeviceInfoCollector::readBoard));
        items.add(new DeviceInfoItem("A043", null, DeviceInfoCollector::readBootloader));
        items.add(new DeviceInfoItem("A044", null, DeviceInfoCollector::readBrand));
        items.add(new DeviceInfoItem("A045", null, DeviceInfoCollector::readDevice));
        items.add(new DeviceInfoItem("A046", null, DeviceInfoCollector::readDisplay));
        items.add(new DeviceInfoItem("A047", null, DeviceInfoCollector::readFingerprint));
        items.add(new DeviceInfoItem("A048", null, DeviceInfoCollector::readHardware));
        items.add(new DeviceInfoItem("A049", null, DeviceInfoCollector::readBuildId));
        items.add(new DeviceInfoItem("A050", null, DeviceInfoCollector::readManufacturer));
        items.add(new DeviceInfoItem("A051", null, DeviceInfoCollector::readProduct));
        items.add(new DeviceInfoItem("A052", null, DeviceInfoCollector::readRadioVersion));
        items.add(new DeviceInfoItem("A053", null, DeviceInfoCollector::readSerial));
        items.add(new DeviceInfoItem("A054", null, this::read32BitAbis));
        items.add(new DeviceInfoItem("A055", null, this::read64BitAbis));
        items.add(new DeviceInfoItem("A056", null, DeviceInfoCollector::readTags));
        items.add(new DeviceInfoItem("A057", null, DeviceInfoCollector::readTime));
        items.add(new DeviceInfoItem("A058", null, DeviceInfoCollector::readType));
        items.add(new DeviceInfoItem("A059", null, DeviceInfoCollector::readUser));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerMiscItems() {
        items.add(new DeviceInfoItem("A060", null, DeviceInfoCollector::readCodename));
        items.add(new DeviceInfoItem("A061", null, DeviceInfoCollector::readIncremental));
        items.add(new DeviceInfoItem("A062", null, DeviceInfoCollector::readPreviewSdkInt));
        items.add(new DeviceInfoItem("A063", null, DeviceInfoCollector::readSdkInt));
        items.add(new DeviceInfoItem("A064", null, DeviceInfoCollector::readSecurityPatch));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final void registerHardwareItems() {
        items.add(new DeviceInfoItem("A065", null, this::readDisplayInversionEnabled));
        items.add(new DeviceInfoItem("A066", null, this::readAccessibilityEnabled));
        items.add(new DeviceInfoItem("A067", null, this::readSpeakPassword));
        items.add(new DeviceInfoItem("A068", null, this::readAllowedGeolocationOrigins));
        items.add(new DeviceInfoItem("A069", null, this::readSecureAndroidId));
        items.add(new DeviceInfoItem("A071", null, this::readDefaultInputMethod));
        items.add(new DeviceInfoItem("A073", null, this::readEnabledAccessibilityServices));
        items.add(new DeviceInfoItem("A074", null, this::readEnabledInputMethods));
        items.add(new DeviceInfoItem("A075", null, this::readInputMethodSelectorVisibility));
        items.add(new DeviceInfoItem("A076", null, this::readInstallNonMarketApps));
        items.add(new DeviceInfoItem("A077", null, this::readLocationMode));
        items.add(new DeviceInfoItem("A078", null, this::readSkipFirstUseHints));
        items.add(new DeviceInfoItem("A079", null, this::readSysPropSettingVersion));
        items.add(new DeviceInfoItem("A080", null, this::readTtsDefaultPitch));
        items.add(new DeviceInfoItem("A081", null, this::readTtsDefaultRate));
        items.add(new DeviceInfoItem("A082", null, this::readTtsDefaultSynth));
        items.add(new DeviceInfoItem("A083", null, this::readTtsEnabledPlugins));
    }

    public final void registerDeviceItems() {
        items.add(new DeviceInfoItem("A084", null, this::readAdbEnabled));
        items.add(new DeviceInfoItem("A085", null, this::readAirplaneModeRadios));
        items.add(new DeviceInfoItem("A086", null, this::readAlwaysFinishActivities));
        items.add(new DeviceInfoItem("A087", null, this::readAnimatorDurationScale));
        items.add(new DeviceInfoItem("A088", null, this::readAutoTime));
        items.add(new DeviceInfoItem("A089", null, this::readAutoTimeZone));
        // A070 is registered here, after A089, so the list is not in id order at this point.
        items.add(new DeviceInfoItem("A070", null, this::readDataRoaming));
        items.add(new DeviceInfoItem("A090", null, this::readDevelopmentSettingsEnabled));
        // A072 also sits between A090 and A091 in list order.
        items.add(new DeviceInfoItem("A072", null, this::readDeviceProvisioned));
        items.add(new DeviceInfoItem("A091", null, this::readHttpProxy));
        items.add(new DeviceInfoItem("A092", null, this::readNetworkPreference));
        items.add(new DeviceInfoItem("A093", null, this::readStayOnWhilePluggedIn));
        items.add(new DeviceInfoItem("A094", null, this::readTransitionAnimationScale));
        items.add(new DeviceInfoItem("A095", null, this::readUsbMassStorageEnabled));
        items.add(new DeviceInfoItem("A096", null, this::readUseGoogleMail));
        items.add(new DeviceInfoItem("A097", null, this::readWaitForDebugger));
        items.add(new DeviceInfoItem("A098", null, this::readWifiNetworksAvailableNotification));
    }

    public final void registerSystemItems() {
        items.add(new DeviceInfoItem("A099", null, this::readAccelerometerRotation));
        items.add(new DeviceInfoItem("A100", null, this::readBluetoothDiscoverability));
        items.add(new DeviceInfoItem("A101", null, this::readBluetoothDiscoverabilityTimeout));
        items.add(new DeviceInfoItem("A102", null, this::readDateFormat));
        items.add(new DeviceInfoItem("A103", null, this::readDtmfToneType));
        items.add(new DeviceInfoItem("A104", null, this::readDtmfTone));
        items.add(new DeviceInfoItem("A105", null, this::readEndButtonBehavior));
        items.add(new DeviceInfoItem("A106", null, this::readFontScale));
        items.add(new DeviceInfoItem("A107", null, this::readHapticFeedbackEnabled));
        items.add(new DeviceInfoItem("A108", null, this::readModeRingerStreamsAffected));
        items.add(new DeviceInfoItem("A109", null, this::readNotificationSound));
        items.add(new DeviceInfoItem("A110", null, this::readMuteStreamsAffected));
        items.add(new DeviceInfoItem("A111", null, this::readRingtone));
        items.add(new DeviceInfoItem("A112", null, this::readScreenBrightness));
        items.add(new DeviceInfoItem("A113", null, this::readScreenBrightnessMode));
        items.add(new DeviceInfoItem("A114", null, this::readScreenOffTimeout));
        items.add(new DeviceInfoItem("A115", null, this::readSoundEffectsEnabled));
        items.add(new DeviceInfoItem("A116", null, this::readAutoCaps));
        items.add(new DeviceInfoItem("A117", null, this::readAutoPunctuate));
        items.add(new DeviceInfoItem("A118", null, this::readAutoReplace));
        items.add(new DeviceInfoItem("A119", null, this::readShowPassword));
        items.add(new DeviceInfoItem("A120", null, this::readTime12or24));
        items.add(new DeviceInfoItem("A121", null, this::readUserRotation));
        items.add(new DeviceInfoItem("A122", null, this::readVibrateOn));
        items.add(new DeviceInfoItem("A123", null, this::readVibrateWhenRinging));
    }

    public final void registerSettingsItems() {
        items.add(new DeviceInfoItem("A124", null, this::readSafeMode));
        items.add(new DeviceInfoItem("A125", null, this::readInstalledApplications));
        items.add(new DeviceInfoItem("A126", null, this::readInstallerPackageName));
        items.add(new DeviceInfoItem("A127", null, this::readSystemFeaturesCount));
        items.add(new DeviceInfoItem("A128", null, this::readSharedLibrariesCount));
    }

    public final void registerAuxiliaryItems() {
        items.add(new DeviceInfoItem("A129", null, DeviceInfoCollector::readExternalStorageState));
    }

    public final void registerTailItems() {
        items.add(new DeviceInfoItem("A130", null, DeviceInfoCollector::readAvailableLocalesCount));
    }

    public final void registerExtraItems() {
        items.add(new DeviceInfoItem("A131", null, this::readDensity));
        items.add(new DeviceInfoItem("A132", null, this::readDensityDpi));
        items.add(new DeviceInfoItem("A133", null, this::readScaledDensity));
        items.add(new DeviceInfoItem("A134", null, this::readXdpi));
        items.add(new DeviceInfoItem("A135", null, this::readYdpi));
    }

    public final void registerLegacyItems() {
        items.add(new DeviceInfoItem("A136", null, DeviceInfoCollector::readTotalBytes));
    }

    public static void readPlatform(DeviceInfoItem item) {
        item.value = "Android";
    }

    public static void readModel(DeviceInfoItem item) {
        item.value = Build.MODEL;
    }

    public static void readOsName(DeviceInfoItem item) {
        // Reads Build.VERSION.CODENAME, the same field A060 reports.
        item.value = Build.VERSION.CODENAME;
    }

    public static void readOsVersion(DeviceInfoItem item) {
        item.value = Build.VERSION.RELEASE;
    }

    public static void readLocale(Locale locale, DeviceInfoItem item) {
        // BCP 47 tag, e.g. Locale("ru", "RU") gives "ru-RU".
        item.value = locale.toLanguageTag();
    }

    public static void readTimeZone(DeviceInfoItem item) {
        // Localized long display name of the default zone, in the default locale. It is not the
        // zone id.
        item.value = TimeZone.getDefault().getDisplayName();
    }

    private void readAndroidId(DeviceInfoItem item) {
        // Same setting as A069. Settings.Secure.ANDROID_ID names the key "android_id".
        item.value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void readScreenResolution(DeviceInfoItem item) {
        // getRealSize includes areas taken by system bars. The result is the full panel size, as
        // "width x height" in the current orientation, e.g. 1080x2340.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        // %d follows the default locale, so digits are rendered per that locale.
        item.value = String.format(Locale.getDefault(), "%dx%d", size.x, size.y);
    }

    public static void readDeviceName(DeviceInfoItem item) {
        // Reads the adapter's name, not the device model.
        item.value = BluetoothAdapter.getDefaultAdapter().getName();
    }

    // first non-loopback IPv4 address of any interface
    public static void readLocalIpAddress(DeviceInfoItem item) {
        // Stays null if no interface has a non-loopback IPv4 address, or if listing the interfaces
        // fails.
        String ipAddress = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The labeled break leaves both loops at the first match. The result therefore depends
            // on the order the interfaces are enumerated. IPv6 addresses are skipped even when
            // they are the only ones.
            search:
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        if (address instanceof Inet4Address) {
                            ipAddress = address.getHostAddress();
                            break search;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // The failure is logged and the item then gets null. The exception is not rethrown.
            Logger.log(LogLevel.ERROR, "Error on getting Local IP Address value", e);
        }
        item.value = ipAddress;
    }

    /**
     * Latitude is read on its own. Longitude (C012) makes a separate last-known-location call, so
     * the two values can come from different fixes.
     */
    private void readLatitude(DeviceInfoItem item) {
        LocationManager locationManager = (LocationManager) SystemServiceLookup.getService(context, Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // GPS is tried first and network second. If neither has a last known fix, item.value
            // is left untouched rather than set to null.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    return;
                }
            }
            item.value = String.valueOf(location.getLatitude());
        }
    }

    private void readLongitude(DeviceInfoItem item) {
        LocationManager locationManager = (LocationManager) SystemServiceLookup.getService(context, Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Same fallback as readLatitude: GPS, then network, then leave item.value untouched.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    return;
                }
            }
            item.value = String.valueOf(location.getLongitude());
        }
    }

    public static void readPackageName(String packageName, DeviceInfoItem item) {
        item.value = packageName;
    }

    public static void readAppName(String appName, DeviceInfoItem item) {
        item.value = appName;
    }

    public static void readAppVersion(String appVersion, DeviceInfoItem item) {
        item.value = appVersion;
    }

    public static void readDeviceId(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            // From API 26 on this reads getImei. Below 26 it reads getDeviceId.
            item.value = Build.VERSION.SDK_INT >= 26 ? manager.getImei() : manager.getDeviceId();
        }
    }

    public static void readSubscriberId(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getSubscriberId();
        }
    }

    public static void readDeviceSoftwareVersion(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getDeviceSoftwareVersion();
        }
    }

    public static void readGroupIdLevel1(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getGroupIdLevel1();
        }
    }

    public static void readLine1Number(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getLine1Number();
        }
    }

    public static void readMmsUaProfUrl(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getMmsUAProfUrl();
        }
    }

    public static void readMmsUserAgent(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getMmsUserAgent();
        }
    }

    public static void readNetworkCountryIso(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getNetworkCountryIso();
        }
    }

    public static void readNetworkOperator(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            // Operator numeric code, MCC followed by MNC. It can be empty when there is no
            // registered network.
            item.value = manager.getNetworkOperator();
        }
    }

    public static void readNetworkOperatorName(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getNetworkOperatorName();
        }
    }

    public static void readNetworkType(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            // Numeric network type constant, stored as decimal text.
            item.value = String.valueOf(manager.getNetworkType());
        }
    }

    public static void readPhoneCount(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            // Count of phone slots as decimal text, e.g. "2" on a dual-SIM device.
            item.value = String.valueOf(manager.getPhoneCount());
        }
    }

    public static void readPhoneType(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.getPhoneType());
        }
    }

    public static void readSimCountryIso(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getSimCountryIso();
        }
    }

    public static void readSimOperator(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getSimOperator();
        }
    }

    public static void readSimOperatorName(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getSimOperatorName();
        }
    }

    public static void readSimSerialNumber(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getSimSerialNumber();
        }
    }

    public static void readSimState(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            // Numeric SIM state constant as decimal text.
            item.value = String.valueOf(manager.getSimState());
        }
    }

    public static void readVoiceMailAlphaTag(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getVoiceMailAlphaTag();
        }
    }

    public static void readVoiceMailNumber(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = manager.getVoiceMailNumber();
        }
    }

    public static void readHasIccCard(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.hasIccCard());
        }
    }

    public static void readHearingAidSupported(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isHearingAidCompatibilitySupported());
        }
    }

    public static void readNetworkRoaming(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isNetworkRoaming());
        }
    }

    public static void readSmsCapable(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isSmsCapable());
        }
    }

    // the telecom value, where available, replaces the telephony one
    public static void readTtySupported(TelephonyManager manager, TelecomManager telecomManager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isTtyModeSupported());
        }
        if (telecomManager != null && Build.VERSION.SDK_INT >= 28) {
            item.value = String.valueOf(telecomManager.isTtySupported());
        }
    }

    public static void readVoiceCapable(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isVoiceCapable());
        }
    }

    public static void readWorldPhone(TelephonyManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isWorldPhone());
        }
    }

    public static void readMacAddress(WifiManager manager, DeviceInfoItem item) {
        // getConnectionInfo is called twice: once for the null check and again to read.
        if (manager != null && manager.getConnectionInfo() != null) {
            item.value = manager.getConnectionInfo().getMacAddress();
        }
    }

    public static void readBssid(WifiManager manager, DeviceInfoItem item) {
        if (manager != null && manager.getConnectionInfo() != null) {
            item.value = manager.getConnectionInfo().getBSSID();
        }
    }

    public static void readSsid(WifiManager manager, DeviceInfoItem item) {
        if (manager != null && manager.getConnectionInfo() != null) {
            item.value = manager.getConnectionInfo().getSSID();
        }
    }

    public static void readWifiNetworkId(WifiManager manager, DeviceInfoItem item) {
        if (manager != null && manager.getConnectionInfo() != null) {
            item.value = String.valueOf(manager.getConnectionInfo().getNetworkId());
        }
    }

    public static void read5GHzBandSupported(WifiManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.is5GHzBandSupported());
        }
    }

    public void readDeviceToApRttSupported(WifiManager manager, DeviceInfoItem item) {
        // The manager must be non-null even on API 28 and above, where the answer comes from the
        // package manager feature check instead of the Wi-Fi manager.
        if (manager != null) {
            item.value = String.valueOf(Build.VERSION.SDK_INT < 28 ? manager.isDeviceToApRttSupported()
                    : context.getPackageManager().hasSystemFeature("android.hardware.wifi.rtt"));
        }
    }

    public static void readEnhancedPowerReportingSupported(WifiManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isEnhancedPowerReportingSupported());
        }
    }

    public static void readP2pSupported(WifiManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isP2pSupported());
        }
    }

    public static void readPreferredNetworkOffloadSupported(WifiManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isPreferredNetworkOffloadSupported());
        }
    }

    public static void readScanAlwaysAvailable(WifiManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isScanAlwaysAvailable());
        }
    }

    public static void readTdlsSupported(WifiManager manager, DeviceInfoItem item) {
        if (manager != null) {
            item.value = String.valueOf(manager.isTdlsSupported());
        }
    }

    public static void readBluetoothAddress(BluetoothManager manager, DeviceInfoItem item) {
        if (manager != null && manager.getAdapter() != null) {
            item.value = manager.getAdapter().getAddress();
        }
    }

    public void readBondedDevices(BluetoothManager manager, DeviceInfoItem item) {
        if (manager != null && manager.getAdapter() != null) {
            // One name per bonded device, in set iteration order. A device whose name is null adds
            // a null entry to the JSON array. No bonded devices gives "[]".
            Set<BluetoothDevice> setDevices = manager.getAdapter().getBondedDevices();
            List<String> listDevices = new ArrayList<>(setDevices.size());
            for (BluetoothDevice device : setDevices) {
                listDevices.add(device.getName());
            }
            // A serialization failure sets null rather than leaving an earlier value.
            try {
                item.value = handler.writeValueAsString(listDevices);
            } catch (JsonProcessingException e) {
                // Explicit null, so a failed serialization never keeps a stale value.
                item.value = null;
            }
        }
    }

    public static void readBluetoothEnabled(BluetoothManager manager, DeviceInfoItem item) {
        if (manager != null && manager.getAdapter() != null) {
            item.value = String.valueOf(manager.getAdapter().isEnabled());
        }
    }

    public static void readBoard(DeviceInfoItem item) {
        item.value = Build.BOARD;
    }

    public static void readBootloader(DeviceInfoItem item) {
        item.value = Build.BOOTLOADER;
    }

    public static void readBrand(DeviceInfoItem item) {
        item.value = Build.BRAND;
    }

    public static void readDevice(DeviceInfoItem item) {
        item.value = Build.DEVICE;
    }

    public static void readDisplay(DeviceInfoItem item) {
        item.value = Build.DISPLAY;
    }

    public static void readFingerprint(DeviceInfoItem item) {
        item.value = Build.FINGERPRINT;
    }

    public static void readHardware(DeviceInfoItem item) {
        item.value = Build.HARDWARE;
    }

    public static void readBuildId(DeviceInfoItem item) {
        item.value = Build.ID;
    }

    public static void readManufacturer(DeviceInfoItem item) {
        item.value = Build.MANUFACTURER;
    }

    public static void readProduct(DeviceInfoItem item) {
        item.value = Build.PRODUCT;
    }

    public static void readRadioVersion(DeviceInfoItem item) {
        item.value = Build.getRadioVersion();
    }

    public static void readSerial(DeviceInfoItem item) {
        // From API 26 on this reads Build.getSerial. Below 26 it reads the Build.SERIAL field.
        item.value = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
    }

    private void read32BitAbis(DeviceInfoItem item) {
        try {
            // JSON array of the ABI names, for example ["armeabi-v7a","armeabi"]. A 64-bit-only
            // device gives "[]".
            item.value = handler.writeValueAsString(Build.SUPPORTED_32_BIT_ABIS);
        } catch (JsonProcessingException e) {
            // Serialization failure gives null.
            item.value = null;
        }
    }

    private void read64BitAbis(DeviceInfoItem item) {
        try {
            // Same shape as A054. A 32-bit-only device gives "[]".
            item.value = handler.writeValueAsString(Build.SUPPORTED_64_BIT_ABIS);
        } catch (JsonProcessingException e) {
            item.value = null;
        }
    }

    public static void readTags(DeviceInfoItem item) {
        item.value = Build.TAGS;
    }

    public static void readTime(DeviceInfoItem item) {
        // Build time as milliseconds since the epoch, in decimal.
        item.value = String.valueOf(Build.TIME);
    }

    public static void readType(DeviceInfoItem item) {
        item.value = Build.TYPE;
    }

    public static void readUser(DeviceInfoItem item) {
        item.value = Build.USER;
    }

    public static void readCodename(DeviceInfoItem item) {
        item.value = Build.VERSION.CODENAME;
    }

    public static void readIncremental(DeviceInfoItem item) {
        item.value = Build.VERSION.INCREMENTAL;
    }

    public static void readPreviewSdkInt(DeviceInfoItem item) {
        // 0 on release builds. Non-zero only on preview builds.
        item.value = String.valueOf(Build.VERSION.PREVIEW_SDK_INT);
    }

    public static void readSdkInt(DeviceInfoItem item) {
        item.value = String.valueOf(Build.VERSION.SDK_INT);
    }

    public static void readSecurityPatch(DeviceInfoItem item) {
        item.value = Build.VERSION.SECURITY_PATCH;
    }

    private void readDisplayInversionEnabled(DeviceInfoItem item) {
        // Secure setting read by name. The value is null when the key is absent on this device.
        item.value = Settings.Secure.getString(context.getContentResolver(), "accessibility_display_inversion_enabled");
    }

    private void readAccessibilityEnabled(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "accessibility_enabled");
    }

    private void readSpeakPassword(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "speak_password");
    }

    private void readAllowedGeolocationOrigins(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "allowed_geolocation_origins");
    }

    private void readSecureAndroidId(DeviceInfoItem item) {
        // Same key as C007, read again under its own id.
        item.value = Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    private void readDefaultInputMethod(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
    }

    private void readEnabledAccessibilityServices(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
    }

    private void readEnabledInputMethods(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "enabled_input_methods");
    }

    private void readInputMethodSelectorVisibility(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "input_method_selector_visibility");
    }

    private void readInstallNonMarketApps(DeviceInfoItem item) {
        if (Build.VERSION.SDK_INT < 26)
            item.value = Settings.Secure.getString(context.getContentResolver(), "install_non_market_apps");
        else
            item.value = Boolean.toString(context.getPackageManager().canRequestPackageInstalls());
    }

    private void readLocationMode(DeviceInfoItem item) {
        String mode;
        // Below 28 this is the raw location_mode setting string. From 28 on it is "true"/"false"
        // from isLocationEnabled. A null manager returns early and leaves item.value untouched.
        if (Build.VERSION.SDK_INT < 28) {
            mode = Settings.Secure.getString(context.getContentResolver(), "location_mode");
        } else {
            LocationManager locationManager = (LocationManager) SystemServiceLookup.getService(context, Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return;
            }
            mode = String.valueOf(locationManager.isLocationEnabled());
        }
        item.value = mode;
    }

    private void readSkipFirstUseHints(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "skip_first_use_hints");
    }

    // never readable, always reported as unsupported
    private void readSysPropSettingVersion(DeviceInfoItem item) {
        throw new UnsupportedParamException("Param is not available in this Android version");
    }

    private void readTtsDefaultPitch(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "tts_default_pitch");
    }

    private void readTtsDefaultRate(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "tts_default_rate");
    }

    private void readTtsDefaultSynth(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "tts_default_synth");
    }

    private void readTtsEnabledPlugins(DeviceInfoItem item) {
        item.value = Settings.Secure.getString(context.getContentResolver(), "tts_enabled_plugins");
    }

    private void readAutoTime(DeviceInfoItem item) {
        // Global setting read by name. The value is null when the key is absent.
        item.value = Settings.Global.getString(context.getContentResolver(), "auto_time");
    }

    private void readAutoTimeZone(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "auto_time_zone");
    }

    private void readDataRoaming(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "data_roaming");
    }

    private void readDevelopmentSettingsEnabled(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "development_settings_enabled");
    }

    private void readDeviceProvisioned(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "device_provisioned");
    }

    private void readHttpProxy(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "http_proxy");
    }

    private void readNetworkPreference(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "network_preference");
    }

    private void readStayOnWhilePluggedIn(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "stay_on_while_plugged_in");
    }

    private void readTransitionAnimationScale(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "transition_animation_scale");
    }

    private void readUsbMassStorageEnabled(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "usb_mass_storage_enabled");
    }

    private void readUseGoogleMail(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "use_google_mail");
    }

    private void readWaitForDebugger(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "wait_for_debugger");
    }

    private void readWifiNetworksAvailableNotification(DeviceInfoItem item) {
        // From API 26 on this throws instead of reading. Below 26 it reads the global setting,
        // which may be null.
        if (Build.VERSION.SDK_INT >= 26) {
            throw new UnsupportedParamException("Parameter not supported in this Android version");
        }
        item.value = Settings.Global.getString(context.getContentResolver(), "wifi_networks_available_notification_on");
    }

    private void readAdbEnabled(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "adb_enabled");
    }

    private void readAirplaneModeRadios(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "airplane_mode_radios");
    }

    private void readAlwaysFinishActivities(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "always_finish_activities");
    }

    private void readAnimatorDurationScale(DeviceInfoItem item) {
        item.value = Settings.Global.getString(context.getContentResolver(), "animator_duration_scale");
    }

    private void readAccelerometerRotation(DeviceInfoItem item) {
        // System setting read by name. The value is null when the key is absent.
        item.value = Settings.System.getString(context.getContentResolver(), "accelerometer_rotation");
    }

    private void readBluetoothDiscoverability(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "bluetooth_discoverability");
    }

    private void readBluetoothDiscoverabilityTimeout(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "bluetooth_discoverability_timeout");
    }

    private void readDateFormat(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "date_format");
    }

    private void readDtmfToneType(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "dtmf_tone_type");
    }

    private void readDtmfTone(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "dtmf_tone");
    }

    private void readEndButtonBehavior(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "end_button_behavior");
    }

    private void readFontScale(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "font_scale");
    }

    private void readHapticFeedbackEnabled(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "haptic_feedback_enabled");
    }

    private void readModeRingerStreamsAffected(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "mode_ringer_streams_affected");
    }

    private void readNotificationSound(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "notification_sound");
    }

    private void readMuteStreamsAffected(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "mute_streams_affected");
    }

    private void readRingtone(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "ringtone");
    }

    private void readScreenBrightness(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "screen_brightness");
    }

    private void readScreenBrightnessMode(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "screen_brightness_mode");
    }

    private void readScreenOffTimeout(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "screen_off_timeout");
    }

    private void readSoundEffectsEnabled(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "sound_effects_enabled");
    }

    private void readAutoCaps(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "auto_caps");
    }

    private void readAutoPunctuate(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "auto_punctuate");
    }

    private void readAutoReplace(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "auto_replace");
    }

    private void readShowPassword(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "show_password");
    }

    private void readTime12or24(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "time_12_24");
    }

    private void readUserRotation(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "user_rotation");
    }

    private void readVibrateOn(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "vibrate_on");
    }

    private void readVibrateWhenRinging(DeviceInfoItem item) {
        item.value = Settings.System.getString(context.getContentResolver(), "vibrate_when_ringing");
    }

    private void readSafeMode(DeviceInfoItem item) {
        // Whether the system booted in safe mode, as "true"/"false".
        item.value = String.valueOf(context.getPackageManager().isSafeMode());
    }

    private void readInstalledApplications(DeviceInfoItem item) {
        // Flags 0: plain package list, no extra metadata. Only package names are kept, in the
        // order the package manager returns them.
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
        List<String> listApps = new ArrayList<>(apps.size());
        for (ApplicationInfo app : apps) {
            listApps.add(app.packageName);
        }
        try {
            // JSON array of package names. If serialization fails, the value is null.
            item.value = handler.writeValueAsString(listApps);
        } catch (JsonProcessingException e) {
            item.value = null;
        }
    }

    private void readInstallerPackageName(DeviceInfoItem item) {
        // Looks up the installer of this app's own package. The result is null when no installer
        // is recorded.
        item.value = context.getPackageManager().getInstallerPackageName(context.getApplicationContext().getPackageName());
    }

    private void readSystemFeaturesCount(DeviceInfoItem item) {
        // Only the number of features is sent, not their names.
        item.value = String.valueOf(context.getPackageManager().getSystemAvailableFeatures().length);
    }

    private void readSharedLibrariesCount(DeviceInfoItem item) {
        // Only the count of shared library names is sent.
        item.value = String.valueOf(context.getPackageManager().getSystemSharedLibraryNames().length);
    }

    public static void readExternalStorageState(DeviceInfoItem item) {
        // External storage state string as returned by Environment.
        item.value = Environment.getExternalStorageState();
    }

    public static void readAvailableLocalesCount(DeviceInfoItem item) {
        // Count of locales the runtime knows, not the ones the user has enabled.
        item.value = String.valueOf(Locale.getAvailableLocales().length);
    }

    private void readDensity(DeviceInfoItem item) {
        // Logical density factor, e.g. 2.75 for 440 dpi (440 / 160).
        item.value = String.valueOf(context.getResources().getDisplayMetrics().density);
    }

    private void readDensityDpi(DeviceInfoItem item) {
        // Integer dpi bucket, e.g. 440.
        item.value = String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    private void readScaledDensity(DeviceInfoItem item) {
        // Density multiplied by the user's font scale, e.g. 2.75 × 1.15 ≈ 3.16.
        item.value = String.valueOf(context.getResources().getDisplayMetrics().scaledDensity);
    }

    private void readXdpi(DeviceInfoItem item) {
        // Physical pixels per inch along x. This can differ from the dpi bucket.
        item.value = String.valueOf(context.getResources().getDisplayMetrics().xdpi);
    }

    private void readYdpi(DeviceInfoItem item) {
        item.value = String.valueOf(context.getResources().getDisplayMetrics().ydpi);
    }

    public static void readTotalBytes(DeviceInfoItem item) {
        // Total size in bytes of the filesystem holding the root directory, as decimal text.
        item.value = String.valueOf(new StatFs(Environment.getRootDirectory().getAbsolutePath()).getTotalBytes());
    }

    // ALL needs every listed permission granted, ANY needs at least one
    public final boolean hasRequiredPermissions(DeviceInfoItem item) {
        boolean result = true;
        if (item.permissions != null) {
            if (item.match == DeviceInfoItem.PermissionMatch.ALL) {
                for (String permission : item.permissions) {
                    if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                        result = false;
                        break;
                    }
                }
            } else {
                // ANY starts false and turns true at the first granted permission. For the
                // location items, a coarse-only grant is enough.
                result = false;
                for (String permission : item.permissions) {
                    if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
