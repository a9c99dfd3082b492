package com.daltatec.spoc.payments.internal.client.notifications;

public class NotificationDatabase {
}
