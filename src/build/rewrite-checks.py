#!/usr/bin/env python3
"""Points calls on the renamed Kotlin-runtime check classes (o.Checks, app.NullChecks, getVisibleVirtualViews ...) of the given
Java files at kotlin.jvm.internal.Intrinsics, Dagger's Preconditions, ExoPlayer's Assertions, HiveMQ's Checks or
java.util.Objects, in place, one call for one call. Run from the project root on files being brought in: rewrite-checks.py FILE..."""
import re, sys
INTR='kotlin.jvm.internal.Intrinsics'; ASRT='com.google.android.exoplayer2.util.Assertions'; DAG='dagger.internal.Preconditions'; OBJ='java.util.Objects'; HMQ='com.hivemq.client.internal.util.Checks'
PARAM={'checkNotNullParameter','checkParameter','checkParameterNotNull','checkParameterIsNotNull','requireParameter',
 'requireNonNullParameter','requireParameterNotNull','checkParam','checkArgNotNull','InstrumentAction','notNull'}
EXPR={'checkNotNullExpressionValue','checkExpression','checkExpressionNotNull','checkValue','checkNotNullValue',
 'checkExpressionValueIsNotNull','checkNotNullExpression','checkValueNotNull','requireNonNullValue','requireExpressionValue','requireValue'}
EQ={'areEqual','equal','isEqual','objectsEqual','equalsValue'}
UNINIT={'throwUninitialized','throwUninitializedProperty','throwUninitializedPropertyAccessException'}
SKIP_SUFFIX=('TextChecks','StringChecks','DecoderChecks','DeviceChecks','AnalyticsChecks','ProtocolChecks','ThreadChecks','IndexChecks',
 'RangeChecks','CoroutineIntrinsics','ThrowableChecks','ErrorChecks','BackgroundChecks','ParallelismChecks','CollectionChecks','ExitInfoChecks','ObjectChecks','IntChecks','TypeChecks')
DAGGER=('ProvisionChecks','ProvidesChecks','RequirementChecks')
NAME=re.compile(r'^(?:\w*(?:Checks|Guards|Preconditions|Intrinsics|NullSafety)|getVisibleVirtualViews)$')
PROJ=('o','app','common','shared','support','runtime','fonts','helpers','shaded','core','util','internal','lib')

def target(simple, fq):
    if not NAME.match(simple) or simple.endswith(SKIP_SUFFIX): return False
    return fq.split('.')[0] in PROJ and fq.count('.') == 1 and fq not in EXIST

def rewrite(path):
    t = open(path, encoding='utf-8').read()
    pm = re.search(r'^package\s+([\w.]+)\s*;', t, re.M)
    if not pm: return False
    pkg = pm.group(1)
    imps = {n: q + '.' + n for q, n in re.findall(r'^import\s+([\w.]+)\.(\w+)\s*;', t, re.M)}
    need = set(); changed = [False]
    def sub(simple, mem, used, rest=''):
        fq = imps.get(simple, pkg + '.' + simple)
        if not target(simple, fq): return None
        cls = INTR; new = None
        if simple.endswith(DAGGER):
            cls = DAG
            new = {'checkNotNull': 'checkNotNull', 'checkProvided': 'checkNotNullFromProvides', 'requireProvided': 'checkNotNullFromProvides',
                   'checkNotNullFromProvides': 'checkNotNullFromProvides', 'checkBuilderRequirement': 'checkBuilderRequirement'}.get(mem)
            if new == 'checkNotNullFromProvides' and '"Cannot return null' in rest: new = 'checkNotNull'
        elif mem == 'notNull' and used: cls, new = HMQ, 'notNull'
        elif mem == 'checkInterval': cls, new = HMQ, 'unsignedInt'
        elif mem in ('checkNotNullFromProvides', 'checkProvided', 'requireProvided'):
            cls, new = DAG, ('checkNotNull' if '"Cannot return null' in rest else 'checkNotNullFromProvides')
        elif mem in PARAM: new = 'checkNotNullParameter'
        elif mem in EXPR or (simple == 'getVisibleVirtualViews' and mem == 'valueOf'): new = 'checkNotNullExpressionValue'
        elif mem in EQ or (simple == 'getVisibleVirtualViews' and mem == '$values'): new = 'areEqual'
        elif mem in UNINIT or (simple == 'getVisibleVirtualViews' and mem == 'values'): new = 'throwUninitializedPropertyAccessException'
        elif mem in ('plus', 'concat', 'stringPlus'): new = 'stringPlus'
        elif mem == 'compare': new = 'compare'
        elif mem in ('requireNonNull', 'ensureNotNull'): cls, new = OBJ, 'requireNonNull'
        elif mem in ('checkArgument', 'checkState', 'checkNotEmpty'): cls, new = ASRT, mem
        elif mem == 'checkNotNull': cls, new = (ASRT if used else INTR), 'checkNotNull'
        if new is None: return None
        if used and cls == INTR and new not in ('areEqual', 'stringPlus', 'compare'): return None
        need.add(cls); changed[0] = True
        return cls.rsplit('.', 1)[1] + '.' + new + '('
    out = []
    for ln in t.split('\n'):
        def s2(m):
            if m.start(1) > 0 and ln[m.start(1) - 1] == '.': return m.group(0)
            used = re.search(r'(^|[;{})]|\belse)\s*$', ln[:m.start(1)]) is None
            r = sub(m.group(1), m.group(2), used, ln[m.end():])
            return m.group(0) if r is None else r
        out.append(re.sub(r'\b(\w+)\.([\w$]+)\s*\(', s2, ln))
    if not changed[0]: return False
    t2 = '\n'.join(out)
    # imports: replace the old import lines that no longer have users, add the needed ones
    for simple, fq in list(imps.items()):
        if target(simple, fq) and (simple in {c.rsplit('.', 1)[1] for c in need}
                                   or not re.search(r'\b' + simple + r'\b', re.sub(r'^import .*$', '', t2, flags=re.M))):
            t2 = re.sub(r'^import\s+' + re.escape(fq) + r'\s*;[ \t]*$', '\x00', t2, count=1, flags=re.M)
    for cls in sorted(need):
        if re.search(r'^import\s+' + re.escape(cls) + r'\s*;', t2, re.M): continue
        line = 'import ' + cls + ';'
        if '\x00' in t2: t2 = t2.replace('\x00', line, 1)
        else: t2 = re.sub(r'^(package\s+[\w.]+\s*;)', lambda m: m.group(1) + '\n' + line, t2, count=1, flags=re.M)
    t2 = re.sub(r'^\x00\n', '', t2, flags=re.M).replace('\x00', '')
    open(path, 'w', encoding='utf-8').write(t2)
    return True

import os
EXIST = set()
for base in ('src/main/java', 'pending/src/main/java', 'stubs/java'):
    for d, _, fs in os.walk(base):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                EXIST.add(os.path.relpath(os.path.join(d, f), base).rsplit('.', 1)[0].replace('/', '.'))
if __name__ == '__main__':
    n = 0
    for p in sys.argv[1:]:
        if p.endswith('.java') and rewrite(p): n += 1; print(p)
    print(n, 'rewritten', file=sys.stderr)
