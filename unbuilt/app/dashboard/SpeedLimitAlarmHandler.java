// Out of the build: first-commit lines of app/dashboard/SpeedLimitAlarmHandler.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import androidx.lifecycle.s_2;

import sync.Guard;
import transport.EventContext;
import transport.EventRecord;
import upload.EventUploader;

		/**
		 * The owner, handler and task fields are untyped and are cast here to EventUploader,
		 * EventContext and EventRecord, so an instance built with other types fails with
		 * ClassCastException.
		 */
		EventUploader uploader = (EventUploader) owner;
		EventContext context = (EventContext) handler;
		EventRecord record = (EventRecord) task;
		// The record is persisted before its context is scheduled.
		uploader.eventStore.persist(context, record);
		/**
		 * Scheduling passes 1, the same value used when every stored context is scheduled again.
		 */
		uploader.scheduler.schedule(context, 1);
