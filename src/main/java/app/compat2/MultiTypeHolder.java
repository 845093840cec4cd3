/*
 * Wraps one role-specific delegate object plus an integer type code, so a single class can stand
 * in for many unrelated callback, factory and helper interfaces. Each constructor decides what the
 * delegate is: a platform-versioned insets wrapper, built AudioAttributes, a content provider
 * client, a set, a concurrent map, a byte buffer, a keyset builder, and so on. Most methods cast
 * the delegate straight to the type their role needs, so calling a method on a holder built for a
 * different role fails with ClassCastException. The keyset methods are synchronized on the holder
 * and read or change the keys held by the delegate, and the font methods share the selectBest
 * scoring routine.
 */
package app.compat2;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.l4_2;
import androidx.media3.datasource.AssetDataSource.AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException;
import androidx.media3.datasource.FileDataSource.FileDataSourceException;
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource.RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource.UdpDataSourceException;
import androidx.profileinstaller.ProfileInstallReceiver;

import auth.AuthManager;

import bytes.ByteArrayHolder;

import capabilities.MediaFormatFlags;

import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.crypto.tink.shaded.protobuf.l_2;

import creator.ObjectCreator;

import digest.EventDelayTrigger;

import app.dispatch3.KTypeFactory;
import app.dispatch3.TaskDispatcher;

import extractor.PeekableInput;

import factories.InstanceFactory;

import fileutil.AppConfig;

import flow.AuthFlow;

import font.FontFamilyEntry;
import font.ReferredState;

import id3.Id3FrameDecoder;

import app.image.ImageDefaults;

import inject.ContextProvider;

import insets.SummaryContinuation;
import insets.ViewInsetsController;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import keyset.KeyDataFactory;
import keyset.KeysetSnapshot;

import layout.Column;

import loader.ContentUriLoader;
import loader.DataConverter;
import loader.DataLoader;
import loader.FetcherFactory;
import loader.LoaderRegistry;
import loader.ShowInstitutionPickerCoroutine;

import media.AudioAttributesApi29;
import media.AudioAttributesApi32;
import media.AudioAttributesData;
import media.FormatInfo;
import media.MetadataList;
import media.MimeTypeUtil;

import metadata.DuplicateInstitutionAlertFactory;

import navigation.NextPageAction;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import paging.PreviousPageAction;

import pm.SignatureHelper;

import profile.DiagnosticsCallback;

import proto.BankLinkingJobCoroutine;
import proto.BankLinkingProgressCoroutine;
import proto.KeyDataProto;
import proto.KeyStatus;
import proto.KeyTemplateProto;
import proto.KeysetKeyProto;
import proto.OutputPrefixType;

import provider.FontInfo;
import provider.FontRequest;
import provider.QueryWrapper;

import push.AnswerMapper;

import result.CashOutResult;

import state.NotStartedState;

import support.SupportCallback;

import tagged.EventLog;
import tagged.EventLogger;
import tagged.LevelLogger;
import tagged.LoggerProvider;
import tagged.LoggingService;
import tagged.MaterialChangeFetchJob;

import tasks.EventDelayTargetingImpl;

import text.Api28Impl;
import text.BaseImpl;

import trigger.ScreenDelayTrigger;

import typeface.CashOutConfirmation;
import typeface.TypefaceCompat;

import util.ConsumableEvent;
import util.ListenerAdapter;

import webview.ProviderFactoryAdapter;

public class MultiTypeHolder implements SupportCallback, l4_2, QueryWrapper, ImageDefaults, DiagnosticsCallback, ScreenDelayTrigger, InstanceFactory, DataConverter, ShowInstitutionPickerCoroutine, FetcherFactory, ObjectCreator, zzv, EventLogger, ProviderFactoryAdapter {
    /**
     * Volatile, so a holder published here by one thread is seen fully by readers on other
     * threads.
     */
    public static volatile MultiTypeHolder instance;
    /**
     * The role-specific object; its runtime class is fixed by the constructor and methods cast it
     * back without checking, so the type code and the delegate must stay consistent.
     */
    public Object delegate;
    /**
     * Type code read by the switch statements in the constructors, count and create; for example
     * 28 makes count call size(), and any other value makes count read a ByteArrayHolder.
     */
    public int type;

    public MultiTypeHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this((Object) materialButtonToggleGroup, 24);
        this.type = 24;
    }

    /**
     * Code 14 keeps the view's overlay; any other code wraps the view in an insets controller,
     * using SummaryContinuation on API 30 and above and ViewInsetsController below that.
     */
    public MultiTypeHolder(View view, int i) {
        this.type = i;
        switch (this.type) {
            case 14:
                this.delegate = view.getOverlay();
                return;
            default:
                if (Build.VERSION.SDK_INT >= 30) {
                    this.delegate = new SummaryContinuation(view);
                    return;
                } else {
                    this.delegate = new ViewInsetsController(view);
                    return;
                }
        }
    }

    /**
     * Type 6 wraps an existing platform WindowInsetsController directly, with no API level check.
     */
    public MultiTypeHolder(WindowInsetsController windowInsetsController) {
        this.type = 6;
        this.delegate = new SummaryContinuation(windowInsetsController);
    }

    public MultiTypeHolder(AudioAttributesData audioAttributesData, int i) {
        this(audioAttributesData);
        this.type = 10;
    }

    public MultiTypeHolder(AudioAttributesData audioAttributesData) {
        this.type = 10;
        // Content type, flags and usage are copied onto the builder in every case; the two calls
        // below add settings the platform builder only accepts on newer releases.
        AudioAttributes.Builder flags = new AudioAttributes.Builder().setContentType(audioAttributesData.contentType).setFlags(audioAttributesData.flags).setUsage(audioAttributesData.usage);
        int i = ListenerAdapter.SDK_INT;
        // The capture policy setter exists from API 29 and the spatialization setter from API 32,
        // so each is applied only above its level and older devices build without them.
        if (i >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(flags, audioAttributesData.allowedCapturePolicy);
        }
        if (i >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(flags, audioAttributesData.spatializationBehavior);
        }
        this.delegate = flags.build();
    }

    public MultiTypeHolder(String str) {
        this.type = 3;
        this.delegate = new CashOutResult(str);
    }

    /**
     * Code 4 gives the native-handle map used by createTypefaceFromEntries, 12 a 10-byte buffer
     * that readId3Metadata fills with each tag header, 20 leaves the delegate null, and any code
     * not listed gets a HashSet, which getUnmodifiableSet exposes.
     */
    public MultiTypeHolder(int i) {
        this.type = i;
        switch (this.type) {
            case 4:
                this.delegate = new ConcurrentHashMap();
                return;
            case 11:
                this.delegate = new TaskDispatcher(22);
                return;
            case 12:
                this.delegate = new ConsumableEvent(10);
                return;
            case 20:
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    /**
     * Type 8 holds a thread-safe boolean flag seeded with the given value.
     */
    public MultiTypeHolder(boolean z) {
        this.type = 8;
        this.delegate = new AtomicBoolean(z);
    }

    /**
     * Type 9 picks the text implementation by API level, using Api28Impl from API 28 upward.
     */
    public MultiTypeHolder() {
        this.type = 9;
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new Api28Impl();
        } else {
            this.delegate = new BaseImpl();
        }
    }

    public MultiTypeHolder(Context context, Uri uri) {
        this.type = 5;
        // The client is null when no provider matches the URI, which is why query2 and close test
        // for null before use.
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Every branch stores the object unchanged, so only the recorded type code differs between
     * them.
     */
    public MultiTypeHolder(Object obj, int i) {
        this.type = i;
        switch (this.type) {
            case 28:
                this.delegate = obj;
                return;
            case 29:
                this.delegate = obj;
                return;
            default:
                this.delegate = obj;
                return;
        }
    }

    /**
     * Type 28 reports the element count of the wrapped object; any other type reports the byte
     * length of the held array, so a holder from ofKeyBytes with a 32-byte key returns 32.
     */
    public final int count() {
        switch (this.type) {
            case 28:
                return ((l_2) this.delegate).size();
            default:
                return ((ByteArrayHolder) this.delegate).array.length;
        }
    }

    @Override
    public final Object create() {
        // Type 16 builds an AuthFlow from the state and auth manager held in a Column; every other
        // type returns a new EventDelayTrigger around a fresh SHA-256 digest on each call.
        switch (this.type) {
            case 16:
                Column column = (Column) this.delegate;
                return new AuthFlow((NotStartedState) column.state, (AuthManager) column.authManager);
            default:
                try {
                    return new EventDelayTrigger(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Java platforms are required to provide SHA-256, so this unchecked rethrow is
                    // not expected to run.
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Maps an image MIME type to capability flags from the current SDK level; for example
     * "image/avif" on SDK 33 yields create(1, 0, 0, 0) and on SDK 34 yields create(4, 0, 0, 0).
     */
    public final int imageFormatFlags(FormatInfo formatInfo) {
        String str = formatInfo.sampleMimeType;
        // A missing or non-image MIME type returns all-zero flags, and this early return also
        // keeps the string switch below from running on null.
        if (str == null || !MimeTypeUtil.isImage(str)) {
            return MediaFormatFlags.create(0, 0, 0, 0);
        }
        boolean supported;
        switch (formatInfo.sampleMimeType) {
            case "image/avif":
                supported = ListenerAdapter.SDK_INT >= 34;
                break;
            case "image/heic":
            case "image/heif":
                supported = ListenerAdapter.SDK_INT >= 26;
                break;
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                supported = true;
                break;
            default:
                supported = false;
                break;
        }
        return supported ? MediaFormatFlags.create(4, 0, 0, 0) : MediaFormatFlags.create(1, 0, 0, 0);
    }

    @Override
    public final Class getResourceClass() {
        // Resources produced by convert are InputStreams, and this class is reported to match.
        return InputStream.class;
    }

    @Override
    public final Object convert(byte[] data) {
        // The stream reads the given array directly rather than a copy, so later changes to the
        // array show through the stream.
        return new ByteArrayInputStream(data);
    }

    @Override
    public final void logEvent(String str, String eventName, Bundle bundle) {
        // With a null or empty app id the event is dropped and only an error is logged, and only
        // when a logging service exists; otherwise logging is handed to the object returned by
        // zzl() as a task.
        if (TextUtils.isEmpty(str)) {
            LoggingService loggingService = ((MaterialChangeFetchJob) this.delegate).loggingService;
            if (loggingService != null) {
                EventLog eventLog = loggingService.log;
                LoggingService.checkReady(eventLog);
                eventLog.error.log("AppId not known when logging event", eventName);
            }
        } else {
            ((MaterialChangeFetchJob) this.delegate).zzl().execute(new EventDelayTargetingImpl(this, str, eventName, bundle, 7));
        }
    }

    /**
     * The selection is fixed to "query = ?", so selectionArgs must hold exactly the one value
     * bound to that placeholder.
     */
    @Override
    public final Cursor query2(Uri uri, String[] projection, String[] selectionArgs) {
        Object obj = this.delegate;
        // A missing client and a failed remote call both return null, so callers must treat null
        // as no results.
        if (((ContentProviderClient) obj) == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) obj).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final void close() {
        // Releases the client acquired by the constructor, and does nothing when no provider
        // matched.
        Object obj = this.delegate;
        if (((ContentProviderClient) obj) != null) {
            ((ContentProviderClient) obj).release();
        }
    }

    @Override
    public final void flushLog() {
        // Both this and setResult forward to the static callback in KTypeFactory, which must be
        // set before either is called.
        KTypeFactory.callback.flushLog();
    }

    @Override
    public final void setResult(int i, Object obj) {
        // The callback sees the result first; the code is then stored on the receiver held as the
        // delegate.
        KTypeFactory.callback.setResult(i, obj);
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    @Override
    public final String[] getFeatures() {
        // This and the two getters below read from the delegate factory; the getters pass the raw
        // object with its target interface class to BoundaryInterfaceReflectionUtil.a and cast
        // what comes back.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * Makes a new enabled key with an unused id from the template and appends it to the delegate's
     * keyset; being synchronized, no other synchronized keyset call on this holder can take the
     * same id between generation and insertion.
     */
    public final synchronized void addKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        KeysetKeyProto createKeyFromTemplate = createKeyFromTemplate(keyTemplate);
        BankLinkingJobCoroutine oblaViaJobCoroutine = (BankLinkingJobCoroutine) this.delegate;
        oblaViaJobCoroutine.e();
        BankLinkingProgressCoroutine.addKey((BankLinkingProgressCoroutine) oblaViaJobCoroutine.b, createKeyFromTemplate);
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.a(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryInterfaceReflectionUtil.a(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public final Object get() {
        // Returns the provided context's package name; a null name raises NullPointerException
        // instead of being handed on to the caller.
        String packageName = ((Context) ((ContextProvider) this.delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createDataSource(Uri uri) {
        // Builds a data source for the URI that reads through the ContentResolver held as the
        // delegate.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 1);
    }

    /**
     * Picks the entry closest to the requested style, creates its typeface, caches it by resource
     * key, and records which family produced its native handle.
     */
    public Typeface createTypefaceFromEntries(Context context, FontFamilyEntry family, Resources resources, int i) {
        PreviousPageAction previousPageAction = new PreviousPageAction(this, 7);
        ReferredState referredState = (ReferredState) selectBest(family.entries, i, previousPageAction);
        // Null comes back when the family has no entries, since selectBest returns null for an
        // empty array.
        if (referredState == null) {
            return null;
        }
        int resourceId = referredState.resourceId;
        String fileName = referredState.fileName;
        // Creation goes through TypefaceCompat.impl and not this holder's own methods, and only a
        // non-null result is cached.
        Typeface typeface = TypefaceCompat.impl.createTypefaceFromResource(context, resources, resourceId, fileName, i);
        if (typeface != null) {
            String key = TypefaceCompat.createResourceUid(resources, resourceId, fileName, 0, i);
            TypefaceCompat.cache.put(key, typeface);
        }
        // The native handle is read from Typeface's private native_instance field by reflection;
        // if the field is missing or inaccessible the handle stays 0 and nothing is mapped.
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e2) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            }
        }
        // Keys the family by native handle in the concurrent map, so this method needs a type 4
        // holder.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.delegate).put(nativeInstance, family);
        }
        return typeface;
    }

    /**
     * Returns null for an empty font array; otherwise opens the best-matching font's URI and
     * builds a typeface from its stream.
     */
    public Typeface createTypefaceFromUris(Context context, FontInfo[] fonts, int i) {
        int length = fonts.length;
        Typeface typeface = null;
        if (length < 1) {
            return null;
        }
        FontInfo findBestFont = findBestFont(i, fonts);
        InputStream inputStream = null;
        try {
            try {
                inputStream = context.getContentResolver().openInputStream(findBestFont.uri);
                // An IOException while opening or reading is swallowed and gives a null typeface,
                // and the stream is closed on both the normal and the throwing path.
                typeface = createTypefaceFromStream(context, inputStream);
            } catch (IOException e) {
            }
            AppConfig.closeQuietly(inputStream);
            return typeface;
        } catch (Throwable th) {
            AppConfig.closeQuietly(inputStream);
            throw th;
        }
    }

    /**
     * Copies the stream into a temporary file because Typeface.createFromFile takes a path; a
     * missing temp file, a failed copy or a RuntimeException all give null.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File file = AppConfig.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            boolean copied = AppConfig.copyToFile(file, inputStream);
            if (copied) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temporary file is deleted in every case, including after a typeface was created.
            file.delete();
        }
    }

    /**
     * Same temp-file pattern as createTypefaceFromStream, but copies the font bytes from the
     * resource id.
     */
    public Typeface createTypefaceFromResource(Context context, Resources resources, int resourceId, String fileName, int style) {
        File file = AppConfig.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            boolean copied = AppConfig.copyResourceToFile(file, resources, resourceId);
            if (copied) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Fills a new key with the key data, a fresh unused id, enabled status and the prefix type;
     * UNKNOWN_PREFIX is rejected, though a fresh id has already been drawn by then.
     */
    public final synchronized KeysetKeyProto createKeyData(KeyDataProto keyDataProto, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int generateNewKeyId = generateNewKeyId();
        if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        com.google.crypto.tink.shaded.protobuf.z_2 keyData = KeysetKeyProto.newBuilder();
        keyData.e();
        KeysetKeyProto.setKeyData((KeysetKeyProto) keyData.b, keyDataProto);
        keyData.e();
        KeysetKeyProto.setKeyId((KeysetKeyProto) keyData.b, generateNewKeyId);
        keyData.e();
        KeysetKeyProto.markEnabled((KeysetKeyProto) keyData.b);
        keyData.e();
        KeysetKeyProto.setOutputPrefixType((KeysetKeyProto) keyData.b, outputPrefixType);
        return (KeysetKeyProto) keyData.b();
    }

    /**
     * Uses selectBest with NextPageAction as the weight and italic accessor for font results.
     */
    public FontInfo findBestFont(int i, FontInfo[] fonts) {
        return (FontInfo) selectBest(fonts, i, new NextPageAction(this, 4));
    }

    /**
     * Builds a font request for the provider's authority and package, fixed to the
     * "emojicompat-emoji-font" query.
     */
    public final FontRequest buildProviderRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatures = ((SignatureHelper) this.delegate).getSignatures(packageManager, packageName);
        ArrayList arrayList = new ArrayList();
        // Every signature's bytes go into one list, and that list is wrapped as the only
        // certificate set in the request.
        for (Signature signature : signatures) {
            arrayList.add(signature.toByteArray());
        }
        List singletonList = Collections.singletonList(arrayList);
        return new FontRequest(authority, packageName, "emojicompat-emoji-font", singletonList);
    }

    /**
     * Takes a snapshot of the current keyset under the holder's lock, so it never sees a change
     * made halfway by the other synchronized keyset methods.
     */
    public final synchronized KeysetSnapshot getKeysetInfo() {
        return KeysetSnapshot.fromKeyset((BankLinkingProgressCoroutine) ((BankLinkingJobCoroutine) this.delegate).b());
    }

    @Override
    public final DataLoader createKeyManager(LoaderRegistry loaderRegistry) {
        // The registry is not consulted; the loader is built around this holder.
        return new ContentUriLoader(this);
    }

    /**
     * Returns a read-only view, not a copy: items added to the underlying set later appear in it,
     * and the lock only covers creating the view, not iterating it.
     */
    public final Set<Object> getUnmodifiableSet() {
        Set<Object> unmodifiableSet;
        synchronized (this.delegate) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.delegate);
        }
        return unmodifiableSet;
    }

    /**
     * Linear scan of the keyset's key list; an empty keyset returns false.
     */
    public final synchronized boolean containsKeyId(int i) {
        for (KeysetKeyProto keysetKeyProto : Collections.unmodifiableList(((BankLinkingProgressCoroutine) ((BankLinkingJobCoroutine) this.delegate).b).getKeyList())) {
            if (keysetKeyProto.getKeyId() == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generates new key material for the template and keeps the template's own output prefix type.
     */
    public final synchronized KeysetKeyProto createKeyFromTemplate(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        return createKeyData(KeyDataFactory.newKeyData(keyTemplate), keyTemplate.getOutputPrefixType());
    }

    /**
     * Draws ids from y_2.a() until one is not already in the keyset; with an empty keyset the
     * first draw is used.
     */
    public final synchronized int generateNewKeyId() {
        int keyId;
        keyId = com.google.crypto.tink.internal.y_2.a();
        while (containsKeyId(keyId)) {
            keyId = com.google.crypto.tink.internal.y_2.a();
        }
        return keyId;
    }

    /**
     * Decodes only the first of any consecutive tags at the current peek position, skips the rest,
     * and leaves the peek position just after them; null comes back when no tag is found.
     */
    public final MetadataList readId3Metadata(PeekableInput input, DuplicateInstitutionAlertFactory framePredicate) throws AssetDataSourceException, ContentDataSourceException, FileDataSourceException, HttpDataSourceException, RawResourceDataSourceException, UdpDataSourceException, EOFException, InterruptedIOException {
        MetadataList metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // The 10-byte header is peeked into the delegate buffer, and running out of input
                // ends the scan rather than failing.
                input.peekFully(((ConsumableEvent) this.delegate).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ConsumableEvent) this.delegate).setPosition(0);
            // 4801587 is the "ID3" tag identifier
            if (((ConsumableEvent) this.delegate).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ConsumableEvent) this.delegate).skipBytes(3);
            int tagSize = ((ConsumableEvent) this.delegate).readSynchSafeInt();
            // Adds the header back to get the full tag length; for example a size of 1000 gives
            // 1010 bytes.
            int tagLength = tagSize + 10;
            if (metadata == null) {
                byte[] tag = new byte[tagLength];
                System.arraycopy(((ConsumableEvent) this.delegate).data, 0, tag, 0, 10);
                // Unlike the header peek, a short body here is not caught, so EOFException
                // propagates to the caller.
                input.peekFully(tag, 10, tagSize);
                metadata = new Id3FrameDecoder(framePredicate).decode(tag, tagLength);
            } else {
                input.advancePeekPosition(tagSize);
            }
            peekedBytes += tagLength;
        }
        // Rewinding and then advancing by the total leaves the peek position after every tag
        // scanned, for example 1010 after a single 1000-byte tag.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }

    /**
     * Only the first key with a matching id is examined; it must be ENABLED, and an id absent from
     * the keyset also throws.
     */
    public final synchronized void setPrimaryKey(int i) throws GeneralSecurityException {
        for (int index = 0; index < ((BankLinkingProgressCoroutine) ((BankLinkingJobCoroutine) this.delegate).b).getKeyCount(); index++) {
            KeysetKeyProto key = ((BankLinkingProgressCoroutine) ((BankLinkingJobCoroutine) this.delegate).b).getKey(index);
            if (key.getKeyId() == i) {
                if (!key.getStatus().equals(KeyStatus.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + i);
                }
                BankLinkingJobCoroutine oblaViaJobCoroutine = (BankLinkingJobCoroutine) this.delegate;
                oblaViaJobCoroutine.e();
                BankLinkingProgressCoroutine.setPrimaryKeyId((BankLinkingProgressCoroutine) oblaViaJobCoroutine.b, i);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + i);
    }

    @Override
    public final void zza(zzs level, String message, List args, boolean serviceSide, boolean remote) {
        LevelLogger levelLogger;
        // DEBUG and VERBOSE map to their own loggers, and any level not listed falls back to info.
        switch (level) {
            case DEBUG:
                levelLogger = ((LoggerProvider) this.delegate).zzj().debug;
                break;
            case ERROR:
                // For ERROR and WARN, service-side messages take priority, then messages that are
                // not remote go to the local logger, and the rest use the plain logger.
                if (serviceSide) {
                    levelLogger = ((LoggerProvider) this.delegate).zzj().serviceError;
                } else if (!remote) {
                    levelLogger = ((LoggerProvider) this.delegate).zzj().localError;
                } else {
                    levelLogger = ((LoggerProvider) this.delegate).zzj().error;
                }
                break;
            case WARN:
                if (serviceSide) {
                    levelLogger = ((LoggerProvider) this.delegate).zzj().serviceWarning;
                } else if (!remote) {
                    levelLogger = ((LoggerProvider) this.delegate).zzj().localWarning;
                } else {
                    levelLogger = ((LoggerProvider) this.delegate).zzj().warning;
                }
                break;
            case VERBOSE:
                levelLogger = ((LoggerProvider) this.delegate).zzj().verbose;
                break;
            default:
                levelLogger = ((LoggerProvider) this.delegate).zzj().info;
                break;
        }
        // One to three arguments are forwarded; zero arguments, or four or more, log the message
        // alone, so for example a fourth argument is dropped.
        int size = args.size();
        if (size == 1) {
            levelLogger.log(message, args.get(0));
        } else if (size == 2) {
            levelLogger.log(message, args.get(0), args.get(1));
        } else if (size != 3) {
            levelLogger.log(message);
        } else {
            levelLogger.log(message, args.get(0), args.get(1), args.get(2));
        }
    }

    /**
     * A null access object throws before any holder is created; the result has type 29, so count
     * returns the key's byte length.
     */
    public static MultiTypeHolder ofKeyBytes(byte[] keyBytes, AnswerMapper answerMapper) {
        if (answerMapper != null) {
            return new MultiTypeHolder(ByteArrayHolder.copyFrom(keyBytes), 29);
        }
        throw new NullPointerException("SecretKeyAccess required");
    }

    // Picks the entry closest to the requested weight (bit 1: bold) and italic flag (bit 2).
    public static Object selectBest(Object[] candidates, int i, CashOutConfirmation cashOutConfirmation) {
        // Weight distance is doubled and an italic mismatch adds 1, so any weight difference
        // outweighs italic; for i = 3 (700, italic), a 700 upright entry scores 1 and a 600 italic
        // one scores 200.
        int targetWeight = (i & 1) == 0 ? 400 : 700;
        boolean italic = (i & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            int score = (Math.abs(cashOutConfirmation.getWeight(candidate) - targetWeight) * 2) + (cashOutConfirmation.isItalic(candidate) == italic ? 0 : 1);
            // Only a strictly lower score replaces the current best, so ties keep the earlier
            // candidate, and an empty array returns null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }
}
