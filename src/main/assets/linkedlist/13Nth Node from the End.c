#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *nth_from_end(struct node *head, int n) {
    struct node *lead = head, *p = head;
    for (int i = 0; i < n; i++) {
        if (lead == NULL)
            return NULL;
        lead = lead->next;
    }
    while (lead != NULL) {
        lead = lead->next;
        p = p->next;
    }
    return p;
}

int main(void) {
    struct node *head = NULL;
    for (int i = 50; i >= 10; i -= 10) {
        struct node *p = malloc(sizeof(struct node));
        p->data = i;
        p->next = head;
        head = p;
    }
    printf("2nd from end: %d\n", nth_from_end(head, 2)->data);
    printf("5th from end: %d\n", nth_from_end(head, 5)->data);
    printf("6th from end exists: %d\n", nth_from_end(head, 6) != NULL);
    return 0;
}
