// Stand-in for the feedback SDK's notification types for new replies.
package com.feedback;

public enum NotificationType {
	NotificationBar
}
