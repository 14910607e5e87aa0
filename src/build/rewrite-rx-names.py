#!/usr/bin/env python3
"""Points files brought into src/main/java at the real RxJava 2 types behind the renamed reactive names
(edits the given files in place; run it only on files already moved out of pending/). Java files get
io.reactivex.Observable / ObservableSource / disposables.CompositeDisposable for o.WindowInsetsControllerCompat$Impl20
(and its $$ExternalSyntheticLambda0) / DisposableBag, DisposableGroup, appendRecord, and Disposable / Consumer for
o.WindowInsetsControllerCompat$Impl30$1 / o.AccessibilityEventCompat$Api19Impl, Observer for o.unsetSystemUiFlag (an
Observable subclass's values(Observer) is subscribeActual, mended by hand); Kotlin files keep the names (the
tree's Kotlin files name the RxJava types directly). Both get the renamed static calls: valueOf=just, Instrument=error,
InstrumentAction=fromCallable, values=create. Instance calls (valueOf=observeOn, $values=subscribeOn, a bag's
InstrumentAction=add, Instrument=doOnSubscribe) are mended by hand, as each call site shows."""
import re, sys
BAG = r'(?:DisposableBag|DisposableGroup|appendRecord)'
OBS = 'WindowInsetsControllerCompat$Impl20'
STATIC = {'valueOf': 'just', 'Instrument': 'error', 'InstrumentAction': 'fromCallable', 'values': 'create'}

def add_import(t, line):
    if line in t:
        return t
    return re.sub(r'^(package [\w.]+;?\n)', lambda m: m.group(1) + line + '\n', t, count=1, flags=re.M)

for p in sys.argv[1:]:
    t = open(p).read(); o = t
    kt = p.endswith('.kt')
    if kt:  # only the renamed static calls change
        for a, b in STATIC.items():
            t = re.sub(r'(`%s`\s*\.)%s\b' % (re.escape(OBS), a), r'\g<1>' + b, t)
    else:
        if re.search(r'\b' + BAG + r'\b', t):
            t = re.sub(r'^import [\w.]+\.' + BAG + ';$', 'import io.reactivex.disposables.CompositeDisposable;', t, flags=re.M)
            t = re.sub(r'\b' + BAG + r'\b', 'CompositeDisposable', t)
            t = add_import(t, 'import io.reactivex.disposables.CompositeDisposable;')
        for name, real in (('WindowInsetsControllerCompat$Impl30$1', 'io.reactivex.disposables.Disposable'),
                           ('AccessibilityEventCompat$Api19Impl', 'io.reactivex.functions.Consumer'),
                           ('unsetSystemUiFlag', 'io.reactivex.Observer')):
            if name in t:
                t = t.replace('import o.' + name + ';', '')
                t = re.sub(re.escape(name) + r'(?![$\w])', real.rsplit('.', 1)[1], t)
                t = add_import(t, 'import %s;' % real)
        if OBS + '$$ExternalSyntheticLambda0' in t:
            t = t.replace('import o.' + OBS + '$$ExternalSyntheticLambda0;', '')
            t = t.replace(OBS + '$$ExternalSyntheticLambda0', 'ObservableSource')
            t = add_import(t, 'import io.reactivex.ObservableSource;')
        if OBS in t:
            for a, b in STATIC.items():
                t = re.sub(r'(%s\s*\.)%s\b' % (re.escape(OBS), a), r'\g<1>' + b, t)
            t = t.replace('import o.' + OBS + ';', 'import io.reactivex.Observable;')
            t = re.sub(re.escape(OBS) + r'(?![$\w])', 'Observable', t)
            t = add_import(t, 'import io.reactivex.Observable;')
    if not kt and re.search(r'\bCompositeDisposable\b', t) and 'import io.reactivex.disposables.CompositeDisposable' not in t:
        t = add_import(t, 'import io.reactivex.disposables.CompositeDisposable' + ('' if kt else ';'))
    # de-duplicate an import line that now appears twice
    seen = set(); out = []
    for line in t.split('\n'):
        if line.startswith('import ') and line in seen:
            continue
        if line.startswith('import '):
            seen.add(line)
        out.append(line)
    t = '\n'.join(out)
    if t != o:
        open(p, 'w').write(t); print('mended', p)
