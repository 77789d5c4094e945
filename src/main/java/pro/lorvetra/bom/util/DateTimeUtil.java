package pro.lorvetra.bom.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;

public class DateTimeUtil {

    private static final String TAG = "DateTimeUtil";

    /**
     * 작성일시 텍스트 구하기
     *
     * @param parameterDate
     * @return
     */
    public static String formatTimeString(Date parameterDate) {
        long curTime = System.currentTimeMillis();
        long regTime = parameterDate.getTime();
        // The difference is in whole seconds. Each following branch divides it in place, so every
        // test compares the value in the next larger unit. For example, 7,200 seconds becomes 120
        // minutes and then 2 hours.
        long diffTime = (curTime - regTime) / 1000;
        String msg = null;

        // A registration time in the future gives a negative difference, which is below 60, so it
        // also shows the "just now" text.
        if (diffTime < TIME_MAXIMUM.SEC) {
            // sec
            msg = "방금 전";
        } else if ((diffTime /= TIME_MAXIMUM.SEC) < TIME_MAXIMUM.MIN) {
            // min
            msg = diffTime + "분 전";
        } else if ((diffTime /= TIME_MAXIMUM.MIN) < TIME_MAXIMUM.HOUR) {
            // hour
            msg = (diffTime) + "시간 전";
        } else if ((diffTime /= TIME_MAXIMUM.HOUR) < TIME_MAXIMUM.DAY) {
            // day
            msg = (diffTime) + "일 전";
        } else if ((diffTime /= TIME_MAXIMUM.DAY) < TIME_MAXIMUM.MONTH) {
            // month
            msg = (diffTime) + "달 전";
        } else {
            // 달 수를 해 수로
            msg = (diffTime / TIME_MAXIMUM.MONTH) + "년 전";
        }

        return msg;
    }

    /**
     * 자유게시판 작성일 표시
     *
     * @param postDate
     * @return
     */
    public static String totalSearchDateFormat(String postDate) {
        Context context = MainApp.mContext;
        String pastTime = "";

        // This strips spaces, hyphens and colons so that "2020-05-20 18:21:10" becomes the
        // 14-digit "20200520182110". The fixed substring offsets below rely on exactly that
        // layout. A shorter string throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        String postFreeBoardTime = postDate.replace(" ", "").replace("-", "").replace(":", "");

        LogUtil.d(TAG, "게시글 날짜 : " + postFreeBoardTime);
        LogUtil.d(TAG, "날짜 포맷 순서 : 년 / 월 / 일 / 시간 / 분 / 초");

        long postYear = Long.parseLong(postFreeBoardTime.substring(0, 4));
        long postMonth = Long.parseLong(postFreeBoardTime.substring(4, 6));
        long postDay = Long.parseLong(postFreeBoardTime.substring(6, 8));
        long postHour = Long.parseLong(postFreeBoardTime.substring(8, 10));
        long postMinute = Long.parseLong(postFreeBoardTime.substring(10, 12));
        long postSec = Long.parseLong(postFreeBoardTime.substring(12, 14));

        LogUtil.d(TAG, "게시글 날짜 변환 : " + postYear + " / " + postMonth + " / " + postDay + " / " + postHour + " / " + postMinute + " / " + postSec);

        // 지난 시간 - 초 단위로 변환
        final long yearSec = 60 * 60 * 24 * 365;
        // A month counts as 30 days and a year as 365 days here, for the log lines only; the
        // totals below come from the real calendar.
        final long monthSec = 60 * 60 * 24 * 30;
        final long daySec = 60 * 60 * 24;
        final long hourSec = 60 * 60;
        final long minuteSec = 60;

        // 포맷 년 / 월 / 일 / 시간 / 분 / 초
        long postYearSec = postYear * yearSec;
        long postMonthSec = postMonth * monthSec;
        long postDaySec = postDay * daySec;
        long postHourSec = postHour * hourSec;
        long postMinuteSec = postMinute * minuteSec;

        LogUtil.d(TAG, "게시글 날짜 초 단위로 변환 : " + postYearSec + " / " + postMonthSec + " / " + postDaySec + " / " + postHourSec + " / " + postMinuteSec + " / " + postSec);

        // The post's local time in epoch seconds from the real calendar, so Jan 31 00:00 and
        // Feb 1 00:00 are one day apart, whatever the length of the month.
        long postTotal = new GregorianCalendar((int) postYear, (int) postMonth - 1, (int) postDay, (int) postHour, (int) postMinute, (int) postSec).getTimeInMillis() / 1000;

        LogUtil.d(TAG, "게시글 초 합산 : " + postTotal);

        // 현재 시간
        String nowDate = getNowDateTime();

        long nowYear = Long.parseLong(nowDate.substring(0, 4));
        long nowMonth = Long.parseLong(nowDate.substring(4, 6));
        long nowDay = Long.parseLong(nowDate.substring(6, 8));
        long nowHour = Long.parseLong(nowDate.substring(8, 10));
        long nowMinute = Long.parseLong(nowDate.substring(10, 12));
        long nowSec = Long.parseLong(nowDate.substring(12, 14));

        LogUtil.d(TAG, "현재 날짜 변환 : " + nowYear + " / " + nowMonth + " / " + nowDay + " / " + nowHour + " / " + nowMinute + " / " + nowSec);

        // 포맷 년 / 월 / 일 / 시간 / 분 / 초
        long nowYearSec = nowYear * yearSec;
        long nowMonthSec = nowMonth * monthSec;
        long nowDaySec = nowDay * daySec;
        long nowHourSec = nowHour * hourSec;
        long nowMinuteSec = nowMinute * minuteSec;

        LogUtil.d(TAG, "현재 날짜 초 단위로 변환 : " + nowYearSec + " / " + nowMonthSec + " / " + nowDaySec + " / " + nowHourSec + " / " + nowMinuteSec + " / " + nowSec);

        // 현재 시간 초 합산
        long nowTotal = new GregorianCalendar((int) nowYear, (int) nowMonth - 1, (int) nowDay, (int) nowHour, (int) nowMinute, (int) nowSec).getTimeInMillis() / 1000;

        LogUtil.d(TAG, "현재 초 합산 : " + nowTotal);
        // 현재 시간 대비 몇 분, 몇 시간, 몇 시간으로 표시해줄 것인지
        long standardMinute = 60;
        long standardHour = (standardMinute * 60);
        long standardDay = (standardHour * 24);

        // 위에서 구한 게시글과 현재 시간의 초 차이를 알아낸다 (총 지난 시간을 초 단위로)
        long diffSecond = nowTotal - postTotal;

        // Anything under one minute, including a negative difference from a post dated in the
        // future, gets the "now" string.
        if (diffSecond < standardMinute) {
            // 현재 시간 대비 1분 이내
            pastTime = context.getResources().getString(R.string.nowBefore);
        }
        // 분
        else if (standardMinute <= diffSecond && diffSecond < standardHour) {
            // ex) 27분전
            pastTime = String.valueOf(diffSecond / standardMinute) + context.getResources().getString(R.string.minutePrevious);
        }
        // 시간
        else if (standardHour <= diffSecond && diffSecond < standardDay) {
            // 지난 시간을 시간 단위로 붙여준다.
            long diffTime = diffSecond / standardHour;
            pastTime = String.valueOf(diffTime) + context.getResources().getString(R.string.hourPrevious);
        }
        // 날짜
        else {
            // 글쓴이의 작성글 날짜 포맷
            String ampm = "";

            // The post date is shown in 12-hour form. Hour 12 stays 12 with PM, and hours 13 to 23
            // drop by 12. Hour 0 is left as 0.
            if (postHour < 12) {
                ampm = context.getResources().getString(R.string.am);
            } else if (postHour == 12) {
                ampm = context.getResources().getString(R.string.pm);
            } else if (postHour > 12) {
                ampm = context.getResources().getString(R.string.pm);
                postHour -= 12;
            }

            // 분(20:08) 일때
            String postMinuteTemp = (postMinute < 10) ? "0" + String.valueOf(postMinute) : String.valueOf(postMinute);

            // 현재 날짜와 게시된 날짜가 같으면 "오전 10:23" 으로 보여주고 그렇지 않으면 "2004.08.10"으로 보여준다.
            pastTime = (postYear == nowYear && postMonth == nowMonth && postDay == nowDay) ?
                    ampm + " " + String.valueOf(postHour) + ":" + postMinuteTemp : String.valueOf(postYear) + "." + String.valueOf(postMonth) + "." + String.valueOf(postDay);
        }

        return pastTime;
    }

    /**
     * 입력한 날짜에서 + 1일 더한 날자 구하기
     *
     * @param date : 값
     * @param type : yyyyMMdd or yyyy-MM-dd or yyyy.MM.dd
     * @return
     */
    public static String getDayAdd(String date, String type) {
        String resultDate = "";
        try {
            DateFormat dformat = new SimpleDateFormat(type);
            Date firstDate = dformat.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(firstDate);
            cal.add(Calendar.DATE, 1);
            resultDate = dformat.format(cal.getTime());
        } catch (Exception e) {
            LogUtil.e(TAG, "일수 더하기 오류 : " + e.toString());
        }
        return resultDate;
    }

    /**
     * 특정 요일 구하기
     *
     * @param day     : 날자
     * @param dateFormat : 날짜 포맷
     * @return 요일
     */
    public static String getDayOfWeek(String day, String dateFormat) {
        String returnDay = "";

        try {
            Date date = new SimpleDateFormat(dateFormat).parse(day);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    returnDay = "일";
                    break;
                case Calendar.MONDAY:
                    returnDay = "월";
                    break;
                case Calendar.TUESDAY:
                    returnDay = "화";
                    break;
                case Calendar.WEDNESDAY:
                    returnDay = "수";
                    break;
                case Calendar.THURSDAY:
                    returnDay = "목";
                    break;
                case Calendar.FRIDAY:
                    returnDay = "금";
                    break;
                case Calendar.SATURDAY:
                    returnDay = "토";
                    break;
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "특정 요일 구하기 오류 : " + e.toString());
        }
        return returnDay;
    }

    /**
     * 두 날짜간의 일 차이 구하기
     *
     * @param start : 시작되는 날자
     * @param end   : 끝나는 날짜
     * @return -1 : 오류, 이외 : 정상
     */
    public static long differenceDay(String start, String end) {
        long startDay = 0;
        long endDay = 0;
        long diff = -1;

        try {
            SimpleDateFormat dateFormat
                    = new SimpleDateFormat("yyyyMMdd");

            Date beginDate = dateFormat.parse(start);
            Date endDate = dateFormat.parse(end);

            // 시간차이를 시간,분,초를 곱한 값으로 나누면 하루 단위가 나옵니다. long type

            startDay = beginDate.getTime();
            endDay = endDate.getTime();

            // 24·60·60·1000 = 86,400,000 ms per day. This fits in an int, so the int
            // multiplication does not overflow.
            diff = ((endDay - startDay) / (24 * 60 * 60 * 1000));

        } catch (ParseException e) {
            LogUtil.e(TAG, "두 날짜간의 일 차이 구하기 오류 : " + e.toString());
        }

        return diff;
    }

    /**
     * 현재 시간 구하기
     *
     * @return
     */
    public static String getNowDateTime() {
        // This gives the current local time as 14 digits, the layout totalSearchDateFormat parses.
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdfNow.format(date);
    }

    /**
     * SIMPLE - BASIC
     * ex) 20200520182110
     *
     * @param date
     * @return
     */
    public static String getBasicFromSimpleFormat(String date) {
        // This removes hyphens, colons and all whitespace, so "2020-05-20 18:21:10" becomes
        // "20200520182110".
        return date.replaceAll("-", "").replaceAll(":", "").replaceAll("\\s", "");
    }

    /**
     * These are the divisors and limits for formatTimeString. A month counts as 30 days and a year
     * as 12 such months, so 360 days reach the year branch.
     */
    private static class TIME_MAXIMUM {
        public static final int SEC = 60;
        public static final int MIN = 60;
        public static final int HOUR = 24;
        public static final int DAY = 30;
        public static final int MONTH = 12;
    }

    /**
     * BASIC
     * ex) 2020-05-20 18:21:00
     *
     * @param year
     * @param month
     * @param date
     * @param hour
     * @param minute
     * @return
     */
    public static String getVoteTimeFormat(int year, int month, int date, int hour, int minute) {
        return String.format("%d-%02d-%02d %02d:%02d:%s", year, month + 1, date, hour, minute, "00");
    }

    /**
     * BASIC
     * ex) 2020-05-20 18:21:10
     *
     * @return
     */
    public static String getNowDateTimeBasicFormat() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        // This returns the current local time in the same "yyyy-MM-dd HH:mm:ss" layout the parsing
        // methods below accept.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfNow.format(date);
    }

    /**
     * BASIC AM/PM
     *
     * @param date ex) "2020-05-20 18:21:10"
     * @return
     */
    public static String getTimeAmPm(String date) {
        // After normalising, the hour sits at offsets 8 to 10 and the minute at offsets 10 to 12.
        date = getBasicFromSimpleFormat(date);

        String hour = date.substring(8, 10);
        String minute = date.substring(10, 12);
        String am = MainApp.getInstance().getResources().getString(R.string.am);
        String pm = MainApp.getInstance().getResources().getString(R.string.pm);

        // Midnight shows as AM 12 and noon as PM 12. Hours 13 to 23 drop by 12. The minute keeps
        // its two-digit text.
        if (Integer.parseInt(hour) < 12) {
            // 오전 < 12
            if (Integer.parseInt(hour) == 0) {
                // 12시를 오전으로 알려주는 경우
                return am + " " + "12" + ":" + minute;
            } else {
                return am + " " + Integer.parseInt(hour) + ":" + minute;
            }

        } else {
            if (Integer.parseInt(hour) == 12) {
                // 오후 == 12
                return pm + " " + Integer.parseInt(hour) + ":" + minute;
            } else {
                // hour - 12 표시
                return pm + " " + (Integer.parseInt(hour) - 12) + ":" + minute;
            }
        }
    }

    /**
     * 년.월.일 오전/오후 시:분
     *
     * @param date ex) "2017-01-08 10:43:50"
     */
    public static String getDateTimeHangleDotFormat(String date) {
        // The date and time must be separated by a single space, and the time must have at least
        // hour and minute. The minute is printed as a plain int, so 5 shows as "5", not "05".
        date = date.replaceAll("-", ".");
        String[] times = date.split(" ");
        String day = times[0];
        times = times[1].split(":");
        int hour = Integer.parseInt(times[0]);
        int min = Integer.parseInt(times[1]);

        if (hour >= 12) {
            // Noon stays 12 and later hours drop by 12. The AM branch shows midnight as 12.
            hour = hour != 12 ? hour - 12 : 12;
            return day + " " + "오후 " + String.valueOf(hour) + ":" + String.valueOf(min);
        } else {
            return day + " " + "오전 " + String.valueOf(hour == 0 ? 12 : hour) + ":" + String.valueOf(min);
        }
    }

    /**
     * 년 월 일 오전/오후 시:분
     *
     * @param date ex) "2017-01-08 10:43:50"
     */
    public static String getDateTimeHangleHyphenFormat(String date) {
        // The input must be "yyyy-MM-dd HH:mm..." with one space. Parsing each field as an int
        // drops leading zeros, so "01" prints as "1".
        String[] dates = date.split(" ");
        String day = dates[0];
        String time = dates[1];

        String[] days = day.split("-");
        int year = Integer.parseInt(days[0]);
        int month = Integer.parseInt(days[1]);
        int date1 = Integer.parseInt(days[2]);

        String[] times = time.split(":");
        int hour = Integer.parseInt(times[0]);
        int min = Integer.parseInt(times[1]);

        if (hour >= 12) {
            hour = hour != 12 ? hour - 12 : 12;
            return String.valueOf(year) + "년 " + String.valueOf(month) + "월 " + String.valueOf(date1) + "일 오후 " + String.valueOf(hour) + ":" + String.valueOf(min);
        } else {
            return String.valueOf(year) + "년 " + String.valueOf(month) + "월 " + String.valueOf(date1) + "일 오전 " + String.valueOf(hour == 0 ? 12 : hour) + ":" + String.valueOf(min);
        }
    }

    /**
     * 시간과 시간의 차이 시간
     *
     * @param startHour   -시
     * @param startMinute -분
     * @param endHour     -시
     * @param endMinute   -분
     * @return 단위 분
     */

    public static long differenceTime(int startHour, int startMinute,
                                      int endHour, int endMinute) {

        // 시작 시간을 분으로 변환
        long startTime = startHour * 60L + startMinute;
        // 종료 시간을 분으로 변환
        long endTime = endHour * 60L + endMinute;

        return endTime - startTime;
    }

}
