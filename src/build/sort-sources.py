#!/usr/bin/env python3
"""Finds which of the waiting and built sources compile together; prints the files that don't.

Usage: [SORT_SCOPE=o/,app/Foo] [SORT_XMX=4g] sort-sources.py [--apply]   (run from the project's root after `mvn generate-sources
dependency:build-classpath -Dmdep.outputFile=target/cp.txt`). It compiles src/main/java plus pending/src/main/java with
kotlinc, then javac, drops each file with an error, and repeats until the rest compiles. With --apply it moves files
with `git mv`: the failing ones to pending/, the compiling ones back to src/main/java. Waiting files are tried as the
rewrite scripts `src/build/rewrite-*.py FILE...` leave them (on copies), and those scripts mend the files that come in
(they point renamed library names at the real ones). SORT_SCOPE limits the waiting
files that are tried to those whose path (below pending/src/main/java) starts with one of its prefixes.
"""
import os, re, subprocess, sys, shutil

ROOT = os.getcwd()
SRC, PEND = 'src/main/java', 'pending/src/main/java'
WORK = os.environ.get('SORT_WORK', '/tmp/sort')
KC = os.environ['KOTLINC_CP']  # class path of kotlin-compiler-embeddable
NUMBERED = re.compile(r'\.\d+\.(java|kt)$')

def files(base):
    out = {}
    for d, _, fs in os.walk(base):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                p = os.path.join(d, f)
                out[os.path.relpath(p, base)] = p
    return out

def errors(output, cands):
    bad = set()
    for m in re.finditer(r'^(?:e: )?(?:file://)?([^:\s][^:\n]*\.(?:kt|java)):\d+(?::\d+)?:? error:', output, re.M):
        p = os.path.realpath(os.path.join(ROOT, m.group(1)))
        if p in cands:
            bad.add(cands[p])
    return bad

def compile_step(name, cmd, live, it):
    """Runs one compiler over the live files, keeps its log, and returns the files it failed on."""
    r = subprocess.run(cmd, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(WORK + f'/{name}-{it}.log', 'w').write(out)
    bad = errors(out, live)
    print(f'iteration {it}: {name} rc={r.returncode}, {len(bad)} failing', flush=True)
    if r.returncode != 0 and not bad:
        print(out[-3000:]); sys.exit(1)
    return bad

def main():
    allf = {}
    allf.update(files(os.path.join(ROOT, PEND)))
    allf.update(files(os.path.join(ROOT, SRC)))
    scope = [s for s in os.environ.get('SORT_SCOPE', '').split(',') if s]
    pending = set(files(os.path.join(ROOT, PEND))) - set(files(os.path.join(ROOT, SRC)))  # a built file of the same path wins
    if scope:
        allf = {r: p for r, p in allf.items() if r not in pending or any(r.startswith(s) for s in scope)}
    excluded = {r for r in allf if NUMBERED.search(r)}
    rewriters = sorted(os.path.join(ROOT, 'src/build', f) for f in os.listdir(os.path.join(ROOT, 'src/build')) if f.startswith('rewrite-'))
    mirror = os.path.join(WORK + '-mirror')
    shutil.rmtree(mirror, ignore_errors=True)
    tried = [r for r in allf if r in pending and r not in excluded]
    for r in tried:
        os.makedirs(os.path.dirname(os.path.join(mirror, r)), exist_ok=True)
        shutil.copy(allf[r], os.path.join(mirror, r))
    for w in rewriters:
        for i in range(0, len(tried), 500):
            subprocess.run(['python3', w] + [os.path.join(mirror, r) for r in tried[i:i + 500]], check=True, capture_output=True)
    compiled = {r: (os.path.join(mirror, r) if r in pending else p) for r, p in allf.items()}
    xmx = '-Xmx' + os.environ.get('SORT_XMX', '4g')
    cp = open('target/cp.txt').read().strip() + ':' + os.path.join(ROOT, 'target/classes')
    gen = [os.path.join(d, f) for g in ('target/generated-sources/r', 'stubs/java') for d, _, fs in os.walk(g)
           for f in fs if f.endswith(('.java', '.kt'))]
    it = 0
    while True:
        it += 1
        live = {os.path.realpath(p): r for r, p in compiled.items() if r not in excluded}
        kts = [p for p in live if p.endswith('.kt')]
        javas = [p for p in live if p.endswith('.java')]
        for d in ('/kt', '/java'):
            shutil.rmtree(WORK + d, ignore_errors=True); os.makedirs(WORK + d)
        open(WORK + '/kargs', 'w').write('\n'.join(['-d', WORK + '/kt', '-cp', cp, '-jvm-target', '17', '-module-name', 'app', '-no-stdlib', '-no-reflect',
            '-nowarn', '-Xnullability-annotations=@android.annotation:warn'] + kts + javas + gen))
        bad = compile_step('kotlinc', ['java', xmx, '-Xss8m', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + WORK + '/kargs'],
                           live, it)
        if bad:
            excluded |= bad; continue
        open(WORK + '/jargs', 'w').write('\n'.join(['-d', WORK + '/java', '-cp', cp + ':' + WORK + '/kt', '-nowarn', '-Xmaxerrs', '1000000',
            '-proc:none', '--release', '17', '-encoding', 'UTF-8', '-implicit:none', '-XDshould-stop.ifError=FLOW'] + javas + [g for g in gen if g.endswith('.java')]))
        bad = compile_step('javac', ['javac', '-J' + xmx, '-J-Xss8m', '@' + WORK + '/jargs'], live, it)
        if not bad:
            break
        excluded |= bad
    ok = sorted(set(allf) - excluded)
    print(f'{len(ok)} compile, {len(excluded)} wait')
    open(WORK + '/ok.txt', 'w').write('\n'.join(ok) + '\n')
    if '--apply' in sys.argv:
        came = []
        for r, p in sorted(allf.items()):
            want = os.path.join(PEND if r in excluded else SRC, r)
            if os.path.relpath(p, ROOT) != want:
                os.makedirs(os.path.dirname(want), exist_ok=True)
                subprocess.run(['git', 'mv', os.path.relpath(p, ROOT), want], check=True)
                if want.startswith(SRC):
                    came.append(want)
        for w in rewriters:
            for i in range(0, len(came), 500):
                subprocess.run(['python3', w] + came[i:i + 500], check=True)

main()
