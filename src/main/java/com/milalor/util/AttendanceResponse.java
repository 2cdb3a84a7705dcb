package com.milalor.util;

import java.util.List;

/** The server's answer to lastPunch: today's punches of the user, the punch-in first. */
public class AttendanceResponse {
    public String status;
    public String message;
    public List<Attendance> data;
}
