// Stand-in for the wristband device, the BLE band the health program pairs with (there is no band
// here). It is the band's side of the link: one GATT service with the band's characteristic
// (14702853-620a-3973-7c78-9cfff0876abd, notify + write, with its client configuration
// descriptor), the advertisement a scan sees, and the band's own state: clock, wearer profile,
// today's counters, the days and nights it has recorded and its settings. onCommand takes one
// command the phone wrote and returns the packets the band notifies in answer, in the formats the
// app's DataPacketParser reads (little-endian):
//   0x18 version     [1-2] firmware (0x0116 = "1.22")
//   0x33 live        [1-2] steps [3-4] distance (1/100 km) [5-6] sport kcal [7-8] rest kcal
//                    [9] battery % [10] temperature [11] heart rate [12] 0 [13-14] active minutes
//   0x36 one day     [1-2] steps [3-4] distance [5-6] sport kcal [7-8] rest kcal [9-10] year
//                    [11] month [12] day [13-14] active minutes [15] max heart [16] min heart
//   0x1a one night   [1-2] year [3] month [4] day [5-6] dozing minutes [7-8] 0
//                    [9-10] deep [11-12] light [13-14] awake [15-16] wake-ups [17] wake hour
//                    [18] wake minute
// Commands: 21 -> version; 25 -> live; 23 -> every recorded day and night; 0xB6 'Z' clears the
// band's records and counters; every other command (clock 8/9, height 4, weight 5, age 44, sex 45,
// wish 27, gift 28, auto-off 11, alarm 12, reminders 30/31, heart monitoring 53, wrist screen 58,
// SMS alert 7, call alert 6/35) changes the band's state and is answered with a fresh live packet.
// Distance and calories are the band's own estimates from steps and the profile it was sent.
package com.fenmelor.health.band;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class Wristband {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("14702853-620a-3973-7c78-9cfff0876abd");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** One recorded day. */
    public static class Day {
        public final int year, month, day, steps, activeMinutes, maxHeart, minHeart;

        Day(int year, int month, int day, int steps, int activeMinutes, int maxHeart, int minHeart) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.steps = steps;
            this.activeMinutes = activeMinutes;
            this.maxHeart = maxHeart;
            this.minHeart = minHeart;
        }
    }

    /** One recorded night, dated by the morning it ended. */
    public static class Night {
        public final int year, month, day, dozing, deep, light, awake, wakeUps, wakeHour, wakeMinute;

        Night(int year, int month, int day, int dozing, int deep, int light, int awake, int wakeUps,
                int wakeHour, int wakeMinute) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.dozing = dozing;
            this.deep = deep;
            this.light = light;
            this.awake = awake;
            this.wakeUps = wakeUps;
            this.wakeHour = wakeHour;
            this.wakeMinute = wakeMinute;
        }
    }

    private final String address;
    private final String name;
    private final int firmware;

    // the band's clock, as the phone last set it (and running on from there)
    private final Calendar clock = Calendar.getInstance();
    private long clockSetAt = System.currentTimeMillis();

    // wearer profile
    private int heightCm = 175;
    private int weightKg = 60;
    private int age = 25;
    private boolean male = true;

    // today
    private int steps;
    private int activeMinutes;
    private int heartRate = 72;
    private int maxHeart;
    private int minHeart;
    private int battery = 90;
    private int temperature = 36;

    private final List<Day> days = new ArrayList<Day>();
    private final List<Night> nights = new ArrayList<Night>();

    // settings the phone sent
    private int wish, gift, autoOffSeconds = 10;
    private int alarmHour = -1, alarmMinute = -1;
    private final int[] sitReminder = new int[3];
    private final int[] medicineReminder = new int[3];
    private boolean allDayHeart, wristScreen;
    private int smsAlerts, callAlerts;
    private String lastCaller;
    private final List<byte[]> received = new ArrayList<byte[]>();

    public Wristband(String address, String name, int firmware) {
        this.address = address;
        this.name = name;
        this.firmware = firmware;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /** Advertising data: flags, then the complete local name. */
    public byte[] advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[3 + 2 + nameBytes.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (nameBytes.length + 1);
        record[4] = 0x09;
        System.arraycopy(nameBytes, 0, record, 5, nameBytes.length);
        return record;
    }

    /** The band's GATT service, as discovery finds it. */
    public BluetoothGattService createGattService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        return service;
    }

    // ---- the wearer ----

    /** The wearer walks: steps and active minutes are added to today's counters. */
    public synchronized void walk(int steps, int minutes) {
        this.steps += steps;
        this.activeMinutes += minutes;
    }

    /** A heart-rate reading; today's highest and lowest follow it. */
    public synchronized void measureHeart(int bpm) {
        heartRate = bpm;
        maxHeart = Math.max(maxHeart, bpm);
        minHeart = minHeart == 0 ? bpm : Math.min(minHeart, bpm);
    }

    public synchronized void setBattery(int percent) {
        battery = percent;
    }

    /** A day the band recorded before today. */
    public synchronized void recordDay(int year, int month, int day, int steps, int activeMinutes, int maxHeart,
            int minHeart) {
        days.add(new Day(year, month, day, steps, activeMinutes, maxHeart, minHeart));
    }

    /** A night the band recorded; minutes of each stage, wake-ups and the time of waking. */
    public synchronized void recordNight(int year, int month, int day, int dozing, int deep, int light, int awake,
            int wakeUps, int wakeHour, int wakeMinute) {
        nights.add(new Night(year, month, day, dozing, deep, light, awake, wakeUps, wakeHour, wakeMinute));
    }

    // ---- the link ----

    /** Handles one command written by the phone; returns the packets notified in answer. */
    public synchronized List<byte[]> onCommand(byte[] command) {
        received.add(command.clone());
        List<byte[]> answer = new ArrayList<byte[]>();
        if (command.length == 0) {
            return answer;
        }
        int code = command[0] & 0xff;
        switch (code) {
            case 21:
                answer.add(new byte[]{0x18, (byte) (firmware & 0xff), (byte) (firmware >> 8)});
                return answer;
            case 25:
                answer.add(livePacket());
                return answer;
            case 23:
                for (Day d : days) {
                    answer.add(dayPacket(d));
                }
                for (Night n : nights) {
                    answer.add(nightPacket(n));
                }
                return answer;
            case 0xB6:
                if (command.length > 1 && command[1] == 'Z') {
                    days.clear();
                    nights.clear();
                    steps = 0;
                    activeMinutes = 0;
                    maxHeart = 0;
                    minHeart = 0;
                }
                break;
            case 8:
                if (command.length >= 5) {
                    setDate((command[1] & 0xff) * 256 + (command[2] & 0xff), command[3] & 0xff, command[4] & 0xff);
                }
                break;
            case 9:
                if (command.length >= 4) {
                    Calendar now = now();
                    now.set(Calendar.HOUR_OF_DAY, command[1] & 0xff);
                    now.set(Calendar.MINUTE, command[2] & 0xff);
                    now.set(Calendar.SECOND, command[3] & 0xff);
                    setClock(now);
                }
                break;
            case 4:
                heightCm = arg(command);
                break;
            case 5:
                weightKg = arg(command);
                break;
            case 44:
                age = arg(command);
                break;
            case 45:
                male = arg(command) == 0;
                break;
            case 27:
                wish = arg(command);
                break;
            case 28:
                gift = arg(command);
                break;
            case 11:
                autoOffSeconds = arg(command);
                break;
            case 12:
                if (command.length >= 3) {
                    boolean off = (command[1] & 0xff) == 0xff && (command[2] & 0xff) == 0xff;
                    alarmHour = off ? -1 : command[1] & 0xff;
                    alarmMinute = off ? -1 : command[2] & 0xff;
                }
                break;
            case 30:
            case 31:
                if (command.length >= 6) {
                    int[] reminder = code == 30 ? sitReminder : medicineReminder;
                    reminder[0] = command[1] & 0xff;
                    reminder[1] = (command[2] & 0xff) * 256 + (command[3] & 0xff);
                    reminder[2] = (command[4] & 0xff) * 256 + (command[5] & 0xff);
                }
                break;
            case 53:
                allDayHeart = arg(command) == 0x0a;
                break;
            case 58:
                wristScreen = arg(command) == 1;
                break;
            case 7:
                smsAlerts++;
                break;
            case 6:
                callAlerts++;
                lastCaller = null;
                break;
            case 35:
                callAlerts++;
                StringBuilder caller = new StringBuilder();
                for (int i = 1; i < command.length && command[i] != 0; i++) {
                    caller.append((char) (command[i] & 0xff));
                }
                lastCaller = caller.toString();
                break;
            default:
                break;
        }
        answer.add(livePacket());
        return answer;
    }

    private static int arg(byte[] command) {
        return command.length > 1 ? command[1] & 0xff : 0;
    }

    private Calendar now() {
        Calendar now = (Calendar) clock.clone();
        now.setTimeInMillis(clock.getTimeInMillis() + System.currentTimeMillis() - clockSetAt);
        return now;
    }

    private void setDate(int year, int month, int day) {
        Calendar now = now();
        now.set(year, month - 1, day);
        setClock(now);
    }

    /** A new clock on a later day ends today: its counters become a recorded day. */
    private void setClock(Calendar time) {
        Calendar before = now();
        boolean laterDay = time.get(Calendar.YEAR) * 400 + time.get(Calendar.DAY_OF_YEAR)
                > before.get(Calendar.YEAR) * 400 + before.get(Calendar.DAY_OF_YEAR);
        if (laterDay && steps > 0) {
            days.add(new Day(before.get(Calendar.YEAR), before.get(Calendar.MONTH) + 1, before.get(Calendar.DAY_OF_MONTH),
                    steps, activeMinutes, maxHeart, minHeart));
            steps = 0;
            activeMinutes = 0;
            maxHeart = 0;
            minHeart = 0;
        }
        clock.setTimeInMillis(time.getTimeInMillis());
        clockSetAt = System.currentTimeMillis();
    }

    /** Distance in 1/100 km: a stride of 0.415 (men) or 0.413 (women) of the height. */
    int distanceHundredths(int steps) {
        double strideCm = heightCm * (male ? 0.415 : 0.413);
        return (int) Math.round(steps * strideCm / 1000.0);
    }

    /** Walking energy: about 1.036 kcal per kg per km. */
    int sportCalories(int steps) {
        return (int) Math.round(weightKg * distanceHundredths(steps) / 100.0 * 1.036);
    }

    /** Resting energy over the given minutes, from the wearer's basal rate (Mifflin-St Jeor). */
    int restCalories(int minutes) {
        double bmr = 10 * weightKg + 6.25 * heightCm - 5 * age + (male ? 5 : -161);
        return (int) Math.round(bmr * minutes / 1440.0);
    }

    private byte[] livePacket() {
        Calendar now = now();
        int minutesToday = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        byte[] p = new byte[15];
        p[0] = 0x33;
        le16(p, 1, steps);
        le16(p, 3, distanceHundredths(steps));
        le16(p, 5, sportCalories(steps));
        le16(p, 7, restCalories(minutesToday));
        p[9] = (byte) battery;
        p[10] = (byte) temperature;
        p[11] = (byte) heartRate;
        le16(p, 13, activeMinutes);
        return p;
    }

    private byte[] dayPacket(Day d) {
        byte[] p = new byte[17];
        p[0] = 0x36;
        le16(p, 1, d.steps);
        le16(p, 3, distanceHundredths(d.steps));
        le16(p, 5, sportCalories(d.steps));
        le16(p, 7, restCalories(1440));
        le16(p, 9, d.year);
        p[11] = (byte) d.month;
        p[12] = (byte) d.day;
        le16(p, 13, d.activeMinutes);
        p[15] = (byte) d.maxHeart;
        p[16] = (byte) d.minHeart;
        return p;
    }

    private static byte[] nightPacket(Night n) {
        byte[] p = new byte[19];
        p[0] = 0x1a;
        le16(p, 1, n.year);
        p[3] = (byte) n.month;
        p[4] = (byte) n.day;
        le16(p, 5, n.dozing);
        le16(p, 9, n.deep);
        le16(p, 11, n.light);
        le16(p, 13, n.awake);
        le16(p, 15, n.wakeUps);
        p[17] = (byte) n.wakeHour;
        p[18] = (byte) n.wakeMinute;
        return p;
    }

    private static void le16(byte[] p, int at, int value) {
        p[at] = (byte) (value & 0xff);
        p[at + 1] = (byte) ((value >> 8) & 0xff);
    }

    // ---- what the band holds, for the one wearing it ----

    public synchronized List<byte[]> getReceivedCommands() {
        return new ArrayList<byte[]>(received);
    }

    public synchronized Calendar getClock() {
        return now();
    }

    public synchronized int getHeightCm() {
        return heightCm;
    }

    public synchronized int getWeightKg() {
        return weightKg;
    }

    public synchronized int getAge() {
        return age;
    }

    public synchronized boolean isMale() {
        return male;
    }

    public synchronized int getSteps() {
        return steps;
    }

    public synchronized int getWish() {
        return wish;
    }

    public synchronized int getGift() {
        return gift;
    }

    public synchronized int getAutoOffSeconds() {
        return autoOffSeconds;
    }

    public synchronized int getAlarmHour() {
        return alarmHour;
    }

    public synchronized int getAlarmMinute() {
        return alarmMinute;
    }

    /** interval, start (hour*256+minute), end. */
    public synchronized int[] getSitReminder() {
        return sitReminder.clone();
    }

    public synchronized int[] getMedicineReminder() {
        return medicineReminder.clone();
    }

    public synchronized boolean isAllDayHeart() {
        return allDayHeart;
    }

    public synchronized boolean isWristScreen() {
        return wristScreen;
    }

    public synchronized int getSmsAlerts() {
        return smsAlerts;
    }

    public synchronized int getCallAlerts() {
        return callAlerts;
    }

    public synchronized String getLastCaller() {
        return lastCaller;
    }

    public synchronized int getRecordedDays() {
        return days.size();
    }

    public synchronized int getRecordedNights() {
        return nights.size();
    }
}
