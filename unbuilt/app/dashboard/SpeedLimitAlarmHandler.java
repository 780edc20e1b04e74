// Out of the build: first-commit lines of app/dashboard/SpeedLimitAlarmHandler.java that no job reaches (SDK code merged into
// the class, or inlined library internals now replaced by the library call). Kept as written.

import androidx.lifecycle.s_2;

import sync.Guard;
import transport.EventContext;
import transport.EventRecord;
import upload.EventUploader;

		EventUploader uploader = (EventUploader) owner;
		EventContext context = (EventContext) handler;
		EventRecord record = (EventRecord) task;
		// The record is persisted before its context is scheduled.
		uploader.eventStore.persist(context, record);
		uploader.scheduler.schedule(context, 1);
