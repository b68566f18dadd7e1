package com.dalbelio.talsazo.mvp.modle;

/**
 * The user's health manager; doctor is null while none is assigned.
 */
public class HealthBean {
    private Doctor doctor;

    public Doctor getDoctor() {
        return doctor;
    }

    public static class Doctor {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
